package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import image.ImageLoader;

/**
 * 搜索结果的视频页：每行一个游戏视频（列表内播放，封面为视频截图）和游戏信息，点击进游戏详情
 */
public class SearchResultVideoAdapter extends HMBaseAdapter<BeanGame> {

    public SearchResultVideoAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 停掉并释放列表里正在播放的视频
     */
    public void releaseVideo() {
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_search_result_video));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public JCVideoPlayerInner videoPlayer;
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.videoPlayer);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            videoPlayer.setUp(game.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, game.getTitle());
            videoPlayer.setThumb(game.getVideoThumb());
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(game.getTitle());
            tvInfo.setText(game.getYxftitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(activity, game);
                }
            });
        }
    }
}
