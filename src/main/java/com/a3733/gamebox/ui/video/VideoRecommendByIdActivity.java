/*
 * Plays videos for one game. The video passed in is shown on its own at once. The list then loads
 * page by page, using the game id taken from that video. The first page replaces the seeded video,
 * and on that page the list scrolls to the card position the caller gave. Tapping a row builds a
 * player video from the item and opens the player.
 */
package com.a3733.gamebox.ui.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiClient;

import util.ActivityNavigator;

/**
 * 按游戏看视频：先显示带进来的那条视频，再取这个游戏的视频列表（api/game/videoList）；
 * from 为来源（2 合集列表，3 游戏详情的视频卡片），index 为点的是第几张卡片，列表取回后滚到那一条
 */
public class VideoRecommendByIdActivity extends BaseRecyclerActivity {

    /**
     * Intent extra keys; start writes them and readIntentExtras reads them, so the two must stay
     * in step.
     */
    public static final String FROM = "from";
    public static final String INDEX = "index";
    public static final String ITEM = "item";

    public int from;
    /**
     * Position to scroll to once the first page arrives; 0 means no scroll.
     */
    public int index;
    /**
     * The video the screen was opened with; its game info supplies the game id for every page
     * request.
     */
    public JBeanVideoRecommendById.DataBean.ListBean item;
    public VideoAdapter adapter;

    public static void start(Context context, int from, JBeanVideoRecommendById.DataBean.ListBean item) {
        // Index 0 leaves the first page at its top.
        start(context, from, 0, item);
    }

    public static void start(Context context, int from, int index, JBeanVideoRecommendById.DataBean.ListBean item) {
        Intent intent = new Intent(context, VideoRecommendByIdActivity.class);
        intent.putExtra(FROM, from);
        intent.putExtra(INDEX, index);
        // The item travels as a Serializable extra and is read back with a cast in
        // readIntentExtras.
        intent.putExtra(ITEM, item);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        from = intent.getIntExtra(FROM, 0);
        index = intent.getIntExtra(INDEX, 0);
        item = (JBeanVideoRecommendById.DataBean.ListBean) intent.getSerializableExtra(ITEM);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("视频推荐");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        // With no item, the list stays empty until the first page arrives.
        if (item != null) {
            List<JBeanVideoRecommendById.DataBean.ListBean> first = new ArrayList<>();
            first.add(item);
            // True replaces any rows, so only the passed-in video is shown before loading.
            adapter.addItems(first, true);
        }
    }

    public final void loadData() {
        BeanGame game = item == null ? null : item.getGameInfo();
        // Without an item or game info, the request goes out with an empty game id.
        String gameId = game == null ? "" : game.getId();
        ApiClient.getInstance().getGameVideos(gameId, page, activity, new ApiCallback<JBeanVideoRecommendById>() {
            @Override
            public void onSuccess(JBeanVideoRecommendById result) {
                List<JBeanVideoRecommendById.DataBean.ListBean> list =
                        result.getData() == null ? null : result.getData().getList();
                // Taken before page++ below, so it reflects the page this response belongs to.
                boolean firstPage = page == 1;
                // On page 1 this replaces the seeded video with the server's list.
                adapter.addItems(list, firstPage);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // For example, index 3 with 10 items scrolls to the fourth row. Index 0, or an
                // index at or past the list size (3 with only 2 items), leaves the position
                // unchanged.
                if (firstPage && list != null && index > 0 && index < list.size()) {
                    recyclerView.scrollToPosition(index);
                }
                // Advances only after success; errors leave page so the same page is retried.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public class VideoAdapter extends HMBaseAdapter<JBeanVideoRecommendById.DataBean.ListBean> {

        public VideoAdapter() {
            super(VideoRecommendByIdActivity.this);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new VideoHolder(inflate(parent, R.layout.item_simple_two_line));
        }

        public class VideoHolder extends HMBaseViewHolder {
            TextView tvTitle;
            TextView tvDescribe;

            public VideoHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDescribe = itemView.findViewById(R.id.tvDescribe);
            }

            @Override
            public void onBind(int position) {
                final JBeanVideoRecommendById.DataBean.ListBean bean = getItem(position);
                final BeanGame game = bean.getGameInfo();
                // A video without game info shows a blank title.
                tvTitle.setText(game == null ? "" : game.getTitle());
                // The second line shows the video URL.
                tvDescribe.setText(bean.getUrl());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that come too soon after the previous one are ignored, which
                        // prevents opening the player twice.
                        if (isClickTooFast()) {
                            return;
                        }
                        // The player takes a VideoBean, so title, URL and snapshot are copied from
                        // the list item into a new one.
                        BeanGame.VideoBean video = new BeanGame.VideoBean();
                        video.setTitle(game == null ? "" : game.getTitle());
                        video.setUrl(bean.getUrl());
                        video.setThumb(bean.getSnapshot());
                        VideoPlayerActivity.start(activity, v, video, false);
                    }
                });
            }
        }
    }
}
