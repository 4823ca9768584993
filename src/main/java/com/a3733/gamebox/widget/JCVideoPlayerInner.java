package com.a3733.gamebox.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import image.ImageLoader;

/**
 * The video player inside lists and detail pages: plays muted while shown inline (the music
 * volume comes back in full screen, on restoreVolume and on release), pauses when scrolled partly
 * out of sight and resumes unless the user paused it, and reports when its controls show or hide.
 */
public class JCVideoPlayerInner extends JCVideoPlayerStandard {

    /** Tells when the player's controls are shown (true) or hidden (false). */
    public interface VideoStatusListener {
        void onStatusChanged(boolean show);
    }

    /** The music volume from before an inline player muted it; -1 when nothing is muted. */
    private static int sSavedVolume = -1;

    private VideoStatusListener mStatusListener;
    /**
     * Set only by a tap on the start button while playing. It keeps setIsTotallyShow from resuming
     * a video the user paused.
     */
    private boolean mUserPause;
    /**
     * Starts true, so a player that is never reported partly hidden plays normally.
     */
    private boolean mTotallyShow = true;

    public JCVideoPlayerInner(Context context) {
        super(context);
    }

    public JCVideoPlayerInner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoStatusListener(VideoStatusListener listener) {
        mStatusListener = listener;
    }

    /**
     * Follows the player-wide JCVideoPlayerHM.setSaveProgress switch.
     */
    @Override
    public void onPrepared() {
        // With saving off, the stored position for this url is wiped before the base class
        // prepares playback.
        if (!JCVideoPlayerHM.isSaveProgress()) {
            JCUtils.clearSavedProgress(getContext(), url);
        }
        super.onPrepared();
    }

    public void setThumb(String url) {
        ImageLoader.load(getContext(), url, thumbImageView);
    }

    public boolean isUserPause() {
        return mUserPause;
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            // The state is read before super.onClick changes it: a tap while playing is a user
            // pause, and a tap while paused clears it.
            if (currentState == CURRENT_STATE_PLAYING) {
                mUserPause = true;
            } else if (currentState == CURRENT_STATE_PAUSE) {
                mUserPause = false;
            }
        }
        super.onClick(v);
    }

    @Override
    public void startVideo() {
        // Any new start clears an earlier user pause.
        mUserPause = false;
        super.startVideo();
    }

    /** A player scrolled partly out of sight pauses; fully shown again it resumes. */
    public void setIsTotallyShow(boolean totallyShow) {
        mTotallyShow = totallyShow;
        // Only the player that owns the shared media player may pause or start it.
        if (JCMediaManager.instance().mediaPlayer == null || !isCurrentJcvd()) {
            return;
        }
        if (!totallyShow && currentState == CURRENT_STATE_PLAYING) {
            JCMediaManager.instance().mediaPlayer.pause();
            onStatePause();
        } else if (totallyShow && currentState == CURRENT_STATE_PAUSE && !mUserPause) {
            JCMediaManager.instance().mediaPlayer.start();
            onStatePlaying();
        }
    }

    @Override
    public void onStatePlaying() {
        // Full screen plays whatever the inline player's visibility.
        if (!mTotallyShow && currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            // not fully in sight: wait until it is
            JCMediaManager.instance().mediaPlayer.pause();
            onStatePause();
            return;
        }
        super.onStatePlaying();
        // Full volume in full screen, muted inline.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            restoreVolume();
        } else {
            mute();
        }
    }

    private void mute() {
        // Saving only when nothing is saved keeps the volume from before the first mute. A second
        // mute would otherwise save 0.
        if (sSavedVolume >= 0 || mAudioManager == null) {
            return;
        }
        sSavedVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    /** Gives the music volume back if an inline player muted it. */
    public void restoreVolume() {
        sRestoreVolume(getContext());
    }

    private static void sRestoreVolume(Context context) {
        // The saved volume is static and shared by all players, so any player or sRelease can give
        // it back. -1 means there is nothing to restore.
        if (sSavedVolume < 0 || context == null) {
            return;
        }
        AudioManager am = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, sSavedVolume, 0);
        }
        // Cleared even when no AudioManager is found, so a later mute saves afresh.
        sSavedVolume = -1;
    }

    @Override
    public void startWindowFullscreen() {
        // The volume comes back before the switch to full screen starts.
        restoreVolume();
        super.startWindowFullscreen();
    }

    @Override
    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro,
                                      int thumbImg, int coverImg, int bottomPro) {
        super.setAllControlsVisible(topCon, bottomCon, startBtn, loadingPro, thumbImg, coverImg, bottomPro);
        if (mStatusListener != null) {
            // The visibility of the bottom controls decides the reported state.
            mStatusListener.onStatusChanged(bottomCon == View.VISIBLE);
        }
    }

    /** Leaves full screen: the inline player takes the video back. */
    public void clearFullScreen() {
        JCVideoPlayer second = JCVideoPlayerManager.getSecondFloor();
        // Only a second-floor player in full screen is backed out of; otherwise nothing happens.
        if (second != null && second.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            backPress();
        }
    }

    /** Leaves full screen for the player that is in it, if any. */
    public static void sClearFullScreen() {
        JCVideoPlayer first = JCVideoPlayerManager.getFirstFloor();
        // For any other kind of first-floor player, the library's static backPress is used.
        if (first instanceof JCVideoPlayerInner) {
            ((JCVideoPlayerInner) first).clearFullScreen();
        } else {
            backPress();
        }
    }

    /** Stops the playing inline player and gives the volume back. */
    public static void sRelease() {
        JCVideoPlayer current = JCVideoPlayerManager.getCurrentJcvd();
        if (current != null) {
            // The volume is given back for any current player, but only players of this class are
            // released.
            sRestoreVolume(current.getContext());
            if (current instanceof JCVideoPlayerInner) {
                current.release();
            }
        }
    }
}
