/*
 * Shows one game as a card with an inline video player above its icon, discount badge, title,
 * description and download button. The constructor sizes the player to the screen width and reads
 * the Wi-Fi state and the auto-play setting once. onBind then reuses those values. The player is
 * set up only on the first bind, or when the bound game object differs from the last one.
 * Rebinding the same game therefore leaves the player alone, while the text, icon and download
 * views are refreshed on every bind.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;

import image.ImageLoader;

import util.DensityUtils;
import util.NetworkUtils2;

import app.service.AppSettings;

/**
 * Card holder for a game with a video banner; the player is set up again only when the holder is
 * bound to a different game, and other binds only refresh the text, icon and download views.
 */
public class VideoBannerHolder extends CommonBaseHolder {

    @BindView(R.id.videoPlayer) JCVideoPlayerInner videoPlayer;
    @BindView(R.id.downloadButton) DownloadButton downloadButton;
    @BindView(R.id.ivIcon) ImageView ivIcon;
    @BindView(R.id.tvDiscount) TextView tvDiscount;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ivIconTag) ImageView ivIconTag;
    @BindView(R.id.tvDesc) TextView tvDesc;

    /**
     * videoLoaded and loadedGame together decide whether onBind must set up the player again. The
     * game is compared by reference, so an equal but newly built BeanGame still counts as a
     * change.
     */
    public boolean videoLoaded;
    private BeanGame loadedGame;
    public boolean hasVideoUrl;
    public boolean wifiConnected;
    public boolean autoPlay;

    /**
     * Height-to-width ratio of the player. Example: a 1080 px screen with 30 dp equal to 90 px
     * gives w = 990 and h = (int)(990 * 0.5635) = 557.
     */
    public float aspectRatio = .5635f;

    public VideoBannerHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup parent) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.holder_video_banner, parent, false));
        ViewGroup.LayoutParams player = videoPlayer.getLayoutParams();
        int w = DensityUtils.getScreenSize(activity)[0] - DensityUtils.dp2px(30.0F);
        int h = (int) (w * aspectRatio);
        player.width = w;
        player.height = h;
        videoPlayer.requestLayout();

        // Both values are read once per holder, so a later network or settings change does not
        // affect auto-start for this holder.
        wifiConnected = NetworkUtils2.isWifi(activity);
        autoPlay = AppSettings.getInstance().isAutoPlayVideo();
    }

    @Override
    public void onBind(int position) {
        BeanGame game = adapter.getItem(position).getGame();

        // The first bind, and any bind to a different game, sets up and may start the video.
        if (!videoLoaded || loadedGame != game) {
            loadedGame = game;
            // Records whether the game has a non-empty video URL; setUp below still runs when it
            // is empty.
            hasVideoUrl = !TextUtils.isEmpty(game.getVideoUrl());
            videoPlayer.setUp(game.getVideoUrl(), 2, game.getTitle());
            videoPlayer.setThumb(game.getVideoThumb());
            videoLoaded = true;

            if (wifiConnected && autoPlay) {
                videoPlayer.startVideo();
            }
        }

        ImageLoader.load(activity, game.getTitlepic(), ivIcon);

        String discount = game.getDiscount();

        // INVISIBLE rather than GONE keeps the badge's space in the layout when a game has no
        // discount.
        if (TextUtils.isEmpty(discount)) {
            tvDiscount.setVisibility(View.INVISIBLE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(discount);
        }

        GameTextBinder.bindTitle(tvTitle, ivIconTag, game);
        tvDesc.setText(game.getYxftitle());
        downloadButton.init(activity, game);
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The discount view is passed only while it is shown on screen; otherwise
                        // the detail screen receives null for it.
                        GameDetailActivity.start(activity, game, ivIcon, null, tvDiscount.isShown()?tvDiscount:null, null);
                    }
                });
    }
}
