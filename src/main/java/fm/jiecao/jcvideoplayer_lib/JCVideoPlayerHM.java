package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * The app's video player: the standard JieCao player that also reports when a video played to its end and
 * can set the music stream volume. Its static members are the player-wide switches the app uses on top
 * of the library: whether a video resumes from its saved position, whether the shared media player is
 * released, and pausing/resuming that player with the host screen.
 */
public class JCVideoPlayerHM extends JCVideoPlayerStandard {

    public interface OnCompleteListener {
        void onComplete();
    }

    /** Whether a video starts again where it was left; off, it starts from the beginning. */
    private static boolean sSaveProgress = true;

    /**
     * Only one listener; setting another replaces it, and null removes it.
     */
    private OnCompleteListener mOnCompleteListener;

    /**
     * Static, so it applies to every player in the process.
     */
    public static void setSaveProgress(boolean saveProgress) {
        sSaveProgress = saveProgress;
    }

    public static boolean isSaveProgress() {
        return sSaveProgress;
    }

    /**
     * The shared media player counts as released when no player view is current (releaseAllVideos
     * completes all players and releases the media player) or it has no MediaPlayer.
     */
    public static boolean isMediaReleased() {
        return JCVideoPlayerManager.getCurrentJcvd() == null || JCMediaManager.instance().mediaPlayer == null;
    }

    /**
     * Pauses (resume false) or resumes (resume true) the shared media player with the host screen.
     *
     * @param paused what the last call returned: whether that pause stopped a playing video
     * @return true if a pause stopped a playing video, so the matching resume starts it again;
     * false after a resume; a pause with nothing playing keeps the given flag
     */
    public static boolean setVideoPause(boolean resume, boolean paused) {
        try {
            if (isMediaReleased()) {
                return false;
            }
            MediaPlayer player = JCMediaManager.instance().mediaPlayer;
            if (resume) {
                // A resume restarts only a video that the matching pause stopped; one paused
                // before that stays paused.
                if (paused && !player.isPlaying()) {
                    player.start();
                }
                return false;
            }
            if (player.isPlaying()) {
                player.pause();
                return true;
            }
            // Nothing was playing, so the earlier flag is kept and the resume still restarts a
            // video paused by an earlier call.
            return paused;
        } catch (IllegalStateException e) {
            // The player was released on its handler thread meanwhile.
            return false;
        }
    }

    public JCVideoPlayerHM(Context context) {
        super(context);
    }

    public JCVideoPlayerHM(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoCompleteListener(OnCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    /** Sets the music stream (the one the player uses) to this volume index. */
    public void setVolume(int volume) {
        // Valid indexes run from 0 to the stream's getStreamMaxVolume. Flags 0 show no volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Override
    public void onPrepared() {
        if (!sSaveProgress) {
            // Cleared before super.onPrepared, so the handling there finds no saved position for
            // this url.
            JCUtils.clearSavedProgress(getContext(), url);
        }
        super.onPrepared();
    }

    @Override
    public void onAutoCompletion() {
        // The listener runs only after the library's own completion handling.
        super.onAutoCompletion();
        if (mOnCompleteListener != null) {
            mOnCompleteListener.onComplete();
        }
    }
}
