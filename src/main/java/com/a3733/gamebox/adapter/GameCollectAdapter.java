/*
 * Shows BeanGame items in rows that each have a media area, the game's icon, name, subtitle,
 * introduction, discount and a download button, painted in colours given to the constructor. On
 * each bind the media area is sized to a fixed height-to-width ratio and then shows one of three
 * things: a video player when the game has a video URL, a rounded thumbnail when it has only a
 * thumbnail, or nothing. A thumbnail click opens either the video recommendation screen or the
 * game details, and a click on the game block opens the game details. The adapter keeps the first
 * bound row's video player so that releaseVideo can restore its volume.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import app.common.GameItemBinder;
import app.common.GameTextBinder;
import app.service.AppSettings;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.video.VideoRecommendByIdActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;
import util.NetworkUtils2;

public class GameCollectAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Set from the first row that binds and never replaced after that, because onBind only assigns
     * it while it is still null.
     */
    public JCVideoPlayerInner videoPlayer;
    /**
     * Media height as a fraction of the usable row width; the sizing step in the holder
     * constructor shows it worked through.
     */
    public float heightRatio = 0.5635F;
    /**
     * textColor and backgroundColor are parsed with Color.parseColor on every bind, so an invalid
     * colour string throws IllegalArgumentException during binding, not in the constructor.
     */
    public String textColor;
    public String backgroundColor;
    /**
     * Starts true and is set false by the first run of the position-0 check that onBind posts, so
     * that check passes at most once per adapter.
     */
    public boolean playPending = true;

    public GameCollectAdapter(Activity activity, String backgroundColor, String textColor) {
        super(activity);
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder = new GameCollectHolder(inflate(parent, R.layout.item_game_collect));
        return holder;
    }

    public class GameCollectHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        ViewGroup layoutContainer;
        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        ImageView imgThumb;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvGameIntroduce)
        TextView tvGameIntroduce;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.rlGameLayout)
        RelativeLayout rlGameLayout;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.line)
        View line;

        public GameCollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Posted, so it runs on the UI thread after the current pass. Example: with
            // widthPixels 1080 and dp2px(20.0F) returning 60, width is 1020 and height is 1020 *
            // 0.5635 = 574.77, stored as 574.
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    // 动态计算高度
                    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                    float width = dm.widthPixels - DensityUtils.dp2px(20.0F);
                    float height = width * heightRatio;
                    layoutContainer.getLayoutParams().height = (int) height;
                }
            });
            imgThumb.setAdjustViewBounds(true);

            // This is a static call, so the setting is applied again each time a holder is
            // created.
            JCVideoPlayerHM.setSaveProgress(false);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            if (game == null)
                return;

            if (GameCollectAdapter.this.videoPlayer == null) {
                GameCollectAdapter.this.videoPlayer = videoPlayer;
            }

            // Background and text colours are applied again on every bind from the adapter's
            // fields.
            itemView.setBackgroundColor(Color.parseColor(backgroundColor));

            // Declared final so the posted runnables and the click handler can still read them
            // after onBind returns.
            final String thumb = game.getVideoThumb();
            final String videoUrl = game.getVideoUrl();

            // The three cases are checked in order: a video URL wins even when a thumbnail also
            // exists, then a thumbnail on its own, otherwise the media area is hidden. Each case
            // is posted, so it runs after onBind returns and repeats the height sizing for this
            // bind.
            if (!isEmpty(videoUrl)) {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                        float width = dm.widthPixels - DensityUtils.dp2px(20.0F);
                        float height = width * heightRatio;
                        layoutContainer.getLayoutParams().height = (int) height;
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        // Clears any image left on imgThumb by an earlier bind of this holder
                        // before the player is given its thumb.
                        imgThumb.setImageResource(0);
                        imgThumb.setVisibility(View.VISIBLE);

                        videoPlayer.setUp(videoUrl, 1,
                                game.getTitle());
                        videoPlayer.setThumb(thumb);
                    }
                });
            } else if (!isEmpty(thumb)) {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                        float width = dm.widthPixels - DensityUtils.dp2px(20.0F);
                        float height = width * heightRatio;
                        layoutContainer.getLayoutParams().height = (int) height;
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.GONE);
                        imgThumb.setVisibility(View.VISIBLE);
                        ImageLoader.loadRounded(activity, thumb, imgThumb,
                                8.0F, R.drawable.shape_place_holder);
                    }
                });
            } else {
                // Setting all three views to GONE collapses the media area for games that have
                // neither a video nor a thumbnail.
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.GONE);
                        imgThumb.setVisibility(View.GONE);
                    }
                });
            }

            // 防止快速连续点击
            RxView.clicks(imgThumb)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The video URL decides where the click goes: when it is empty the
                            // game details open with ivGameIcon passed along, otherwise the video
                            // recommendation screen opens.
                            if (isEmpty(videoUrl)) {
                                GameDetailActivity.start(activity, game,
                                        ivGameIcon, null, null);
                            } else {
                                openVideoRecommend(game);
                            }
                        }
                    });

            // Name and subtitle are filled by GameTextBinder, and the introduction comes from
            // getYxftitle.
            GameTextBinder.bindTitle(tvGameName, tvSubTitle, game);

            tvGameIntroduce.setText(game.getYxftitle());

            // Only the name and the introduction are recoloured; the subtitle and the discount
            // keep the colours from the layout.
            setTextColors(tvGameName, tvGameIntroduce);

            // Only the icon and discount views are passed here; every other view slot is given
            // null.
            GameItemBinder.bind(activity, game, ivGameIcon, null, null,
                    null, null, null, tvDiscount, null, null);

            downloadButton.init(activity, game);

            // A click on the game block always opens the game details; throttleFirst lets one
            // click through and then drops any more for the next 500 ms.
            RxView.clicks(rlGameLayout)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game,
                                    ivGameIcon, null, null);
                        }
                    });

            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    // 第一项首次绑定时检查网络与自动播放设置
                    if (position == 0 && playPending) {
                        playPending = false;
                        boolean wifi = NetworkUtils2.isWifi(activity);
                        boolean mobile = NetworkUtils2.isMobile(activity);
                        boolean autoPlay = AppSettings.getInstance().isAutoPlayVideo();
                        if ((mobile && autoPlay) || wifi) {
                            if (videoPlayer.getVisibility() == View.VISIBLE) {
                            }
                        }
                    }
                }
            });
        }

        /**
         * 设置字体颜色
         */
        public final void setTextColors(TextView... views) {
            // Each non-null view gets the adapter's textColor, and null arguments are skipped.
            for (TextView view : views) {
                if (view != null) {
                    view.setTextColor(Color.parseColor(textColor));
                }
            }
        }

        /**
         * 打开视频推荐
         */
        public final void openVideoRecommend(BeanGame game) {
            // Wraps the game and its video URL in a list bean, which is then passed to
            // VideoRecommendByIdActivity.start.
            JBeanVideoRecommendById.DataBean.ListBean bean = new JBeanVideoRecommendById.DataBean.ListBean();
            bean.setGameInfo(game);
            bean.setUrl(game.getVideoUrl());
            VideoRecommendByIdActivity.start(activity, 2, bean);
        }

    }

    /**
     * 恢复视频播放器的音量
     */
    public void releaseVideo() {
        // Does nothing until some row has bound and stored its player.
        if (videoPlayer != null) {
            videoPlayer.restoreVolume();
        }
    }
}
