/*
 * Plays one game video full screen, and closes at once when no video can be built from the launch
 * intent. Callers go through start(), which asks for confirmation when off Wi-Fi. The actual
 * launch scales the activity up from the play button when one is given. The player starts on every
 * resume, and all players are released on every pause. When the screen was opened from the
 * platform introduction, pressing back as a logged-in user silently claims a mission reward once
 * the video has passed position 10000 or reached its end.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;

import api.ApiClient;

import util.DialogUtils;
import util.NetworkUtils2;

import app.service.UserManager2;

public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.videoPlayer)
    JCVideoPlayerHM videoPlayer;

    /**
     * Filled by readIntentExtras; null means the intent had neither a video nor a complete url and
     * title pair.
     */
    public BeanGame.VideoBean video;
    public boolean fromPlatFormIntroduce;
    public int volume;
    /**
     * Set by the player's completion listener and read on back press.
     */
    public boolean completed;


    public static void launch(Activity activity, View playBtn, BeanGame.VideoBean video, boolean fromPlatFormIntroduce) {
        startPlayer(activity, playBtn, video, fromPlatFormIntroduce);
    }

    /**
     * The scale-up animation starts from the button's full bounds (0,0 to its width and height); a
     * null button, or a pre-Jelly Bean device, gets a plain start.
     */
    public static void startPlayer(Activity activity, View playBtn, BeanGame.VideoBean video, boolean fromPlatFormIntroduce) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("is_from_plat_form_introduce", fromPlatFormIntroduce);
        if (playBtn != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(playBtn, 0, 0, playBtn.getWidth(), playBtn.getHeight());
            ContextCompat.startActivity(activity, intent, activityOptionsCompat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * On Wi-Fi the player opens directly; otherwise only the confirm button of the warning dialog
     * opens it.
     */
    public static void start(Activity activity, View playBtn, BeanGame.VideoBean video, boolean fromPlatFormIntroduce) {
        if (NetworkUtils2.isWifi(activity)) {
            startPlayer(activity, playBtn, video, fromPlatFormIntroduce);
        } else {
            DialogUtils.showConfirm(activity, activity.getString(R.string.you_are_not_using_wifi_network_connection2)
                    , (dialog, which) -> {
                launch(activity, playBtn, video, fromPlatFormIntroduce);
            });
        }
    }

    @Override
    public boolean isTransStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    /**
     * A serialized video extra wins. Without it, separate url and title extras are used, and if
     * either is empty, video stays null so onCreate finishes.
     */
    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        video = (BeanGame.VideoBean) intent.getSerializableExtra("video");
        fromPlatFormIntroduce = intent.getBooleanExtra("is_from_plat_form_introduce", false);
        // volume defaults to 0, which onCreate treats as leaving the player's own volume
        // unchanged.
        volume = intent.getIntExtra("volume", 0);
        if (video == null) {
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("title");
            if (isEmpty(url) || isEmpty(title)) {
                return;
            }
            video = new BeanGame.VideoBean();
            video.setUrl(url);
            video.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        if (fromPlatFormIntroduce) {
            if (UserManager2.getInstance().isLoggedIn()) {
                if (videoPlayer.getCurrentPositionWhenPlaying() > 10000 || completed) {
                    ApiClient.getInstance().claimMissionRewardSilently(activity, "3");
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (video == null) {
            finish();
            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        if (fromPlatFormIntroduce) {
            // Progress saving is turned off for platform-introduction videos. The flag is static,
            // so it affects the player library globally.
            JCVideoPlayer.SAVE_PROGRESS = false;
        }

        videoPlayer.setUp(video.getUrl(), 2,
                video.getTitle());
        if (volume != 0) {
            videoPlayer.setVolume(volume);
        }

        videoPlayer.setOnVideoCompleteListener(new JCVideoPlayerHM.OnCompleteListener() {
            @Override
            public void onComplete() {
                completed = true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen is set back to portrait on destroy on every API level except 26 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback in the background; onResume then calls
        // startVideo again.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.startVideo();
    }
}
