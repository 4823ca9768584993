/*
 * Shows a game's screenshots as list rows, optionally preceded by one video row. setData fills the
 * image list and, for logged-in users only, the video. When a video with a URL is present every
 * position is shifted by one, which getItemCount, getItemViewType, getItem and the click handler
 * all account for. The video holder hands its player to the adapter so that clearFullScreen,
 * release and setVideoTotalyShow can reach it, and setVideoTotalyShow with onShowChange pauses or
 * resumes the shared media player as the row's visibility changes.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;
import viewer.ImageViewerItem;

import util.DensityUtils;
import util.NetworkUtils2;

import app.service.AppSettings;
import app.service.UserManager2;

public class GameScreenshotsAdapter extends HMBaseAdapter<ImageViewerItem> {

    /**
     * Tag set on the video row's itemView in onBind, letting callers tell it apart from image
     * rows.
     */
    public static final String TAG_VIDEO = "video";

    public OnItemClickListener itemClickListener;
    public boolean enablePadding = false;
    public BeanGame.VideoBean video;
    public final int[] screenSize = DensityUtils.getScreenSize(activity);
    /**
     * Whether the video row is fully visible; onShowChange will not resume playback while this is
     * false.
     */
    public boolean totallyShow = true;
    public boolean videoAttached;
    public JCVideoPlayerInner videoPlayer;
    /**
     * Height-to-width ratio shared by video and image rows, so a row 800 px wide is 450 px tall.
     */
    public float imageRatio = 0.5625f;
    public boolean isTablet;
    public boolean enableCache;

    public GameScreenshotsAdapter(Activity activity) {
        super(activity);
        showFooter = false;
        isTablet = NetworkUtils2.isWifi(activity);
        enableCache = AppSettings.getInstance().isAutoPlayVideo();
    }

    public void clearFullScreen() {
        if (videoPlayer != null) {
            videoPlayer.clearFullScreen();
        }
    }

    @Override
    public int getItemCount() {
        // With a video, four images give five rows: row 0 is the video and rows 1 to 4 are the
        // images.
        if (hasVideo()) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    public boolean hasVideo() {
        return video != null && !isEmpty(video.getUrl());
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            return new ViewHolder(inflate(parent, R.layout.item_game_screenshots));
        } else {
            return new VideoPlayerHolder(inflate(parent, R.layout.item_game_screenshots_video));
        }
    }

    public void onShowChange(boolean isShow) {
        // Ignored while the activity requests sensor landscape, so visibility changes leave
        // playback alone in that orientation.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            return;
        }
        if (video != null && videoAttached) {
            if (isShow) {
                // Resuming needs the row fully shown and the user not to have paused the player;
                // otherwise the current state is kept.
                if (!totallyShow) {
                    return;
                }
                if (videoPlayer != null) {
                    if (videoPlayer.isUserPause()) {
                        return;
                    }
                }
                try {
                    // The media player is shared, so it is started only if it has not been
                    // released and is not already playing.
                    if (videoAttached && !JCVideoPlayerHM.isMediaReleased() && JCMediaManager.instance().mediaPlayer != null) {
                        if (!JCMediaManager.instance().mediaPlayer.isPlaying()) {
                            JCMediaManager.instance().mediaPlayer.start();
                        }
                    }
                } catch (Exception e) {

                }
            } else {
                try {
                    // Hiding pauses the shared player only if it exists, is unreleased and is
                    // playing; exceptions from it are ignored, as in the show branch.
                    if (!JCVideoPlayerHM.isMediaReleased() && JCMediaManager.instance().mediaPlayer != null) {
                        if (JCMediaManager.instance().mediaPlayer.isPlaying()) {
                            JCMediaManager.instance().mediaPlayer.pause();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public int getItemViewType(int position, ImageViewerItem item) {
        if (position == 0 && hasVideo()) {
            return 1;
        }
        return 2;
    }

    public void release() {
        if (videoPlayer != null) {
            videoPlayer.restoreVolume();
        }
    }

    public class VideoPlayerHolder extends HMBaseViewHolder {

        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;

        public VideoPlayerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Publishes this player to the adapter so clearFullScreen, release and
            // setVideoTotalyShow can control it; a later video holder replaces it.
            GameScreenshotsAdapter.this.videoPlayer = this.videoPlayer;

            ViewGroup.LayoutParams params = videoPlayer.getLayoutParams();
            // Width is the screen width minus 107 dp, and height follows imageRatio, matching the
            // image rows' height.
            params.width = screenSize[0] - DensityUtils.dp2px(107.0F);
            params.height = (int) (params.width * imageRatio);
            videoPlayer.requestLayout();

            // video is non-null here because this holder is only created for row 0 while hasVideo
            // holds.
            videoPlayer.setUp(video.getUrl(), 2, video.getTitle());
            videoPlayer.setThumb(video.getThumb()); // 封面
        }

        @Override
        public void onBind(int position) {
            itemView.setTag(TAG_VIDEO);
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.paddingLeft)
        View paddingLeft;
        @BindView(R.id.paddingRight)
        View paddingRight;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.layoutItem)
        View layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            int height = (int) ((screenSize[0] - DensityUtils.dp2px(107.0F)) * imageRatio);
            DensityUtils.setHeight(itemView, height);
        }

        @Override
        public void onBind(int position) {
            ImageViewerItem item = getItem(position);
            // paddingLeft shows only for position 0, which is an image row only when there is no
            // video.
            paddingLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            if (!enablePadding) {
                paddingRight.setVisibility(isLastItem(position) ? View.VISIBLE : View.GONE);
            }

            ImageLoader.load(activity, ImageLoader.buildUrl(item.getUrl()), imageView, R.drawable.shape_game_detail_empty_img);

            // Taps within 500 ms of the first are dropped, so a quick double tap reports a single
            // click.
            RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Converts the adapter position to an index into the image list: with
                            // a video, tapping row 3 reports image 2.
                            int position = getAdapterPosition();
                            if (hasVideo()) {
                                position--;
                            }

                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(layoutItem, position);
                            }
                        }
                    });
        }
    }

    @Override
    public ImageViewerItem getItem(int position) {
        if (hasVideo()) {
            // Row 0 is the video row and has no image item, so null is returned and all later rows
            // read one image earlier.
            if (position == 0)
                return null;
            else
                return super.getItem(position - 1);
        }
        return super.getItem(position);
    }

    public void setData(BeanGame bean) {
        // Guests get no video row, since video is reset to null.
        if (UserManager2.getInstance().isLoggedIn()) {
            video = bean.getVideo();
            if (video != null) {
                video.setTitle(bean.getTitle());
            }
        } else {
            video = null;
        }
        items.clear();
        BeanGame.MorepicBean morepic = bean.getMorepic();
        if (morepic != null) {
            List<String> arrImg = morepic.getBig();
            if (arrImg != null) {
                for (String url : arrImg) {
                    // Empty URLs are skipped, so the image count can be lower than the bean's
                    // list.
                    if (!TextUtils.isEmpty(url)) {
                        items.add(new ImageViewerItem(url));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setEnablePadding(boolean enablePadding) {
        this.enablePadding = enablePadding;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }

    public void setOnItemClickedListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setVideoTotalyShow(boolean totallyShow) {
        // While sensor landscape is requested, the call is dropped and totallyShow is not updated.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            return;
        }
        this.totallyShow = totallyShow;
        // Becoming fully shown without an attached video only records the flag; hiding, or showing
        // an attached video, is passed on to the player and to onShowChange.
        if (totallyShow && !videoAttached) {
            return;
        }
        if (videoPlayer != null) {
            videoPlayer.setIsTotallyShow(totallyShow);
        }
        onShowChange(totallyShow);
    }
}
