/*
 * Fills the rows of a recommendation feed with the author's user info, the emoji-parsed text
 * coloured by read state, and, unless isFromGame is set, a game card with its own click route.
 * onCreate wraps one row layout in Holder, and onBind reads the item at its position and picks one
 * of the two modes by isFromGame. Opening a recommendation's detail calls markRead, which records
 * its id in the static readIds list and greys the text at once. isRead checks the same list on
 * later binds, so the grey survives rebinding and new adapter instances.
 */
package com.a3733.gamebox.adapter.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import user.UserViewBinder;
import emoji.EmojiUtils;

import app.common.GameTextBinder;
import app.common.GameItemBinder;

public class PlayerRecommendListAdapter extends HMBaseAdapter<JBeanPlayerRecommendList.DataBean.DataList> {

    /**
     * The game passed to every row's detail screen when isFromGame is true. While it is null, row
     * clicks in that mode do nothing.
     */
    public BeanGame game;

    /**
     * Static, so an id read through one adapter instance counts as read in every other until the
     * process ends. Each id is kept once and found with a linear indexOf.
     */
    public static List<Integer> readIds = new ArrayList<>();

    public void setGame(BeanGame game) {
        this.game = game;
    }

    /**
     * onBind reads this flag when it lays out a row, so a change affects only rows bound after it.
     */
    public void setIsFromGame(boolean isFromGame) {
        this.isFromGame = isFromGame;
    }

    /**
     * When false, the game card shows and clicks use each item's own game. When true, the card is
     * hidden and clicks use the adapter's game.
     */
    public boolean isFromGame = false;

    public PlayerRecommendListAdapter(Activity activity) {
        super(activity);

    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout and Holder.
        return new Holder(inflate(parent, R.layout.item_player_recommend));
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.layoutItem)
        FrameLayout layoutItem;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.layoutBtn)
        LinearLayout layoutBtn;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            JBeanPlayerRecommendList.DataBean.DataList item = getItem(position);
            if (item == null) {
                return;
            }

            // UserViewBinder fills the author's avatar, nickname and badge views from the item.
            UserViewBinder.bind(PlayerRecommendListAdapter.this.activity, item, ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);
            tvContent.setText(EmojiUtils.parseEmoji(PlayerRecommendListAdapter.this.activity, item.getContent()));
            // The colour is set in both branches, so a holder bound again never keeps the previous
            // row's read colour.
            if (isRead(item.getId())) {
                tvContent.setTextColor(PlayerRecommendListAdapter.this.activity.getResources().getColor(R.color.gray120));
            } else {
                tvContent.setTextColor(PlayerRecommendListAdapter.this.activity.getResources().getColor(R.color.black));
            }

            if (isFromGame) {
                // The game card is hidden, so only the whole-row click remains.
                layoutItem.setVisibility(View.GONE);
                RxView.clicks(llItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // game is read at click time, so a game set after binding is still
                                // used.
                                if (game == null) return;
                                RecommendDetailActivity.start(PlayerRecommendListAdapter.this.activity, item.getId(), item.getUser(), game);
                                // Marked after the detail screen is started, which greys the text
                                // without waiting for a rebind.
                                markRead(item.getId(), tvContent);
                            }
                        });
            } else {
                layoutItem.setVisibility(View.VISIBLE);
                // The trailing true and 1 are passed through to bind as they stand.
                GameItemBinder.bind(PlayerRecommendListAdapter.this.activity, item.getGame(), ivGameIcon,
                        tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo,
                        tvDiscount, ivTuijian, null, true, 1);
                // Run after bind so the title it sets is the one finally shown.
                GameTextBinder.bindTitle(tvTitle, tvSubTitle, item.getGame());

                // The background is set on every bind, independent of the row's earlier state.
                layoutItem.setBackgroundResource(R.drawable.shape_fuli_fanli_bg_grey);

                //下载安装管理
                downloadButton.init(PlayerRecommendListAdapter.this.activity, item.getGame());
                // The download button is initialised, but its container stays hidden in this list.
                layoutBtn.setVisibility(View.GONE);


                //跳转到游戏详情数据页
                RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                GameDetailActivity.start(PlayerRecommendListAdapter.this.activity, item.getGame(), ivGameIcon);
                            }
                        });

                //跳转到详情
                RxView.clicks(llItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                RecommendDetailActivity.start(PlayerRecommendListAdapter.this.activity, item.getId(), item.getUser(), item.getGame());
                                // Records the id and greys the text, the same as the game-mode
                                // click.
                                markRead(item.getId(), tvContent);
                            }
                        });
            }
        }

        /**
         * Example: with readIds [5], markRead(7, v) makes the list [5, 7] and greys v. markRead(5,
         * v) leaves the list unchanged but still greys v.
         */
        public final void markRead(int id, TextView view) {
            if (readIds.indexOf(id) == -1) {
                readIds.add(id);
            }
            view.setTextColor(PlayerRecommendListAdapter.this.activity.getResources().getColor(R.color.gray120));
        }

        /**
         * Returns false for a null or empty list before searching. Otherwise it returns true only
         * when id is present, for example isRead(7) after markRead(7, ...).
         */
        public final boolean isRead(int id) {
            if (readIds == null) return false;
            if (readIds.size() <= 0) return false;
            return readIds.indexOf(id) > -1;
        }
    }
}
