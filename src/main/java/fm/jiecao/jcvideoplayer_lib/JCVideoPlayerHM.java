package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

/**
 * The app's video player: the standard JieCao player that also reports when a video played to its end and
 * can set the music stream volume.
 */
public class JCVideoPlayerHM extends JCVideoPlayerStandard {

    public interface OnCompleteListener {
        void onComplete();
    }

    private OnCompleteListener mOnCompleteListener;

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
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mOnCompleteListener != null) {
            mOnCompleteListener.onComplete();
        }
    }
}
