/*
 * Shows a list of BeanGame items. Each row has an optional date header, game details, a download
 * or GM button, and a media area that holds a video player, a rounded thumbnail or nothing.
 * ViewHolder sizes the media area once when it is created and fills everything else in onBind.
 * onBind compares each item with the previous one to decide whether the date header appears.
 * Holders and adapter share currentVideoPlayer: the first holder bound sets it, and releaseVideo
 * uses it. Each item's view type comes from the game itself, but every type is inflated from the
 * same layout.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.GameItemBinder;
import app.common.GameTextBinder;
import app.service.AnalyticsManager;
import task.DownloadTask;
import image.ImageLoader;
import display.ScreenUtils;
import util.AppInfoUtil;
import util.DateUtils;
import util.DensityUtils;

public class GameNewGameSubscribeAdapter extends HMBaseAdapter<BeanGame> {

    public static final int TYPE_TODAY = 1;

    public GameNewGameSubscribeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item uses item_game_new_game_subscribe.
        return new ViewHolder(inflate(parent, R.layout.item_game_new_game_subscribe));
    }

    /**
     * Views are bound by ButterKnife.bind in the constructor, so each field is set before onBind
     * runs.
     */
    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.llItem)
        View llItem;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;

        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;
        @BindView(R.id.layoutBtn)
        View layoutBtn;

        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        ImageView imgThumb;
        @BindView(R.id.layoutContainer)
        FrameLayout layoutContainer;
        @BindView(R.id.tvInfo)
        TextView tvInfo;

        // 视频高宽比，默认16:9
        public float aspectRatio = 9f / 16;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The date label gets a white background in both themes. The dark-mode branch only
            // changes the item background and the title, info and brief texts.
            tvAddDate.setBackgroundColor(Color.WHITE);
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }
            // The cast requires layoutContainer's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
            // The height is computed once per holder as (screen width minus 56dp) times
            // aspectRatio. For example, 1080px wide at 3x density gives (1080 - 168) * 0.5625 =
            // 513px. Changing aspectRatio after construction has no effect on this.
            layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(56.0F)) * aspectRatio);
            layoutContainer.setLayoutParams(layoutParams);
        }

        @Override
        public void onBind(int position) {
            // game must be non-null. bindAddDate, the getters and the click handlers below all
            // dereference it, and only getAddDate checks for null.
            final BeanGame game = getItem(position);

            final String addDate = getAddDate(game);
            // addDate is produced by the same getAddDate that bindAddDate applies to the previous
            // item, so the two strings are comparable.
            bindAddDate(position, game, addDate);
            GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, ivIconTag, tvBriefContent,
                    layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);
            bindDownloadButton(game);

            // Only the first holder ever bound fills this field. Later binds leave it alone, so
            // releaseVideo always works on that one player.
            if (currentVideoPlayer == null) {
                currentVideoPlayer = videoPlayer;
            }
            //1，设置ImageView大小，宽度填满，高度按比例
            imgThumb.setAdjustViewBounds(true);

            JCVideoPlayerHM.setSaveProgress(true);

            // Both branches set visibility, so a recycled row never keeps a previous game's info
            // line.
            String yxftitle = game.getYxftitle();
            if (!TextUtils.isEmpty(yxftitle)) {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(yxftitle);
            } else
                tvInfo.setVisibility(View.GONE);

            // A non-empty video URL takes priority. With an empty URL but a thumbnail, only the
            // rounded image is shown. With neither, the whole media area is hidden.
            final String videoThumb = game.getVideoThumb();
            final String videoUrl = game.getVideoUrl();


            if (!isEmpty(videoUrl)) {
                // The visibility and player changes are posted to run after onBind returns. Posted
                // runnables run in order, so the latest bind on a recycled row applies last.
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.setVisibility(View.VISIBLE);

                        videoPlayer.setVisibility(View.VISIBLE);
                        // Clears any image left from an earlier bind. In this mode the thumbnail
                        // is handed to the player through setThumb instead.
                        imgThumb.setImageDrawable(null);
                        imgThumb.setVisibility(View.VISIBLE);
                        videoPlayer.setUp(videoUrl, 1, game.getTitle());
                        videoPlayer.setThumb(videoThumb);
                    }
                });
            } else if (!isEmpty(videoThumb)) {
                // Thumbnail-only mode: the player is hidden and the image is loaded with rounded
                // corners and a placeholder.
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                        imgThumb.setVisibility(View.VISIBLE);
                        ImageLoader.loadRounded(activity, videoThumb, imgThumb, 8.0F,
                                R.drawable.shape_place_holder, 95);
                    }
                });
            } else {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        // Hides all three views so a recycled row shows no stale media.
                        layoutContainer.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        imgThumb.setVisibility(View.GONE);
                    }
                });
            }
            // 没有视频时点击缩略图进入详情页
            RxView.clicks(imgThumb)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Thumbnail taps open the detail page only when this game has no
                            // video. throttleFirst keeps only the first tap in any 500ms window.
                            if (isEmpty(videoUrl)) {
                                GameDetailActivity.start(activity,
                                        game, ivGameIcon, null, null);
                            }
                        }
                    });

            // 点击item进入详情页
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Row taps always open the detail page. tvDiscount is passed only when
                            // it is currently shown; otherwise null is passed in its place.
                            GameDetailActivity.start(activity,
                                    game, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }

        /**
         * Returns "" for a null game. Otherwise returns the game's start-time string, called with
         * false.
         */
        public final String getAddDate(BeanGame game) {
            if (game == null)
                return "";
            return game.getStartTimeString(false);
        }

        /**
         * True only when game is non-null, has a non-empty package name, and AppInfoUtil reports
         * that package installed.
         */
        public final boolean checkInstalled(BeanGame game) {
            return game != null && !TextUtils.isEmpty(game.getPackageName())
                    && AppInfoUtil.isInstalled(activity, game.getPackageName());
        }

        /**
         * The first row always shows its date. A later row shows it only when all three conditions
         * hold: its newstime differs from the previous item's, its formatted date differs, and its
         * newstime is not today. For example, a row whose formatted date matches the row above
         * stays headerless. getNewstime must not return null, since equals is called on it.
         */
        public final void bindAddDate(int position, BeanGame game, String addDate) {
            if (position == 0) {
                // 第一项显示日期
                showAddDate(addDate, true);
            } else {
                String newstime = game.getNewstime();
                GameNewGameSubscribeAdapter adapter = GameNewGameSubscribeAdapter.this;
                // 与上一项的日期不同时显示日期
                if (!newstime.equals(adapter.getItem(position - 1).getNewstime())
                        && !addDate.equals(getAddDate(adapter.getItem(position - 1)))
                        && !DateUtils.isToday(game.getNewstimeLong())) {
                    showAddDate(addDate, true);
                } else {
                    showAddDate(addDate, false);
                }
            }
        }

        /**
         * Resets the row to download mode on every bind, so a recycled row that had switched to
         * the GM button starts over.
         */
        public final void bindDownloadButton(final BeanGame game) {
            layoutBtn.setVisibility(View.VISIBLE);
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, game);
            downloadButton.setExternalListener(new DownloadButton.OnDownloadInfoListener() {
                @Override
                public void onDownloadInfoChanged(DownloadTask downloadTask) {
                    // The swap to the GM button happens only when the task reports status 5, the
                    // package is installed, and the game has a non-empty GM URL.
                    if (5 == downloadTask
                            .getStatus()) {
                        if (checkInstalled(game)) {
                            if (!isEmpty(game.getGmUrl()))
                                bindGmButton(game);
                        }
                    }
                }
            });
        }

        /**
         * Replaces the download button with the GM button. Taps, throttled to one per 500ms, open
         * the game's GM URL and log the "into_gm_form_list" event.
         */
        public final void bindGmButton(final BeanGame game) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);
            RxView.clicks(btnGmUrl)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, game.getGmUrl());
                            AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                        }
                    });
        }

        /**
         * A shown header comes with 12dp top padding on llItem; a hidden one resets the padding to
         * 0. The hide branch does not touch tvAddDate's text.
         */
        public final void showAddDate(String addDate, boolean show) {
            int paddingTop = DensityUtils.dp2px(12.0F);
            if (show) {
                tvAddDate.setText(addDate);
                layoutAddDate.setVisibility(View.VISIBLE);
                llItem.setPadding(0, paddingTop, 0, 0);
            } else {
                layoutAddDate.setVisibility(View.GONE);
                llItem.setPadding(0, 0, 0, 0);
            }

        }
    }



    /**
     * Assigned only in onBind, and only while still null.
     */
    public JCVideoPlayerInner currentVideoPlayer;

    /**
     * Does nothing before any row has been bound. Otherwise it only calls restoreVolume on the
     * stored player.
     */
    public void releaseVideo() {
        if(currentVideoPlayer!=null){
            currentVideoPlayer.restoreVolume();
        }
    }


    @Override
    public int getItemViewType(int position, BeanGame game) {
        // The type comes straight from the game. onCreate ignores it, so different types still
        // share one layout.
        return game.getViewType();
    }

}
