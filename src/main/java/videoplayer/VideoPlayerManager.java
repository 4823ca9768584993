package videoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** The app's entry to the shared video player (GSYVideoManager) of the video screens. */
public class VideoPlayerManager {

    /**
     * The instance is needed only for getPlayPosition and getPlayTag. The static methods go
     * straight to GSYVideoManager.
     */
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Leaves full screen if a video is shown so; true when the back press was used for that. */
    public static boolean handleBackPress(Activity activity) {
        // Call this first in back handling. When it returns true, the press has been used and the
        // screen must not close.
        return GSYVideoManager.backFromWindowFull(activity);
    }

    public static void release() {
        // This releases every video of the shared manager, including those started by other
        // screens.
        GSYVideoManager.releaseAllVideos();
    }

    public static void pause() {
        GSYVideoManager.onPause();
    }

    public static void resume(boolean seek) {
        GSYVideoManager.onResume(seek);
    }

    /** List position of the playing video, negative when none plays. */
    public int getPlayPosition() {
        return GSYVideoManager.instance().getPlayPosition();
    }

    /** Tag of the holder type that plays the current video. */
    public String getPlayTag() {
        return GSYVideoManager.instance().getPlayTag();
    }
}
