// Stand-in for GSYVideoPlayer (not served): the one shared media player (android.media.MediaPlayer) of all
// player views, with the view that currently owns it (its listener), that view's list position and tag.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    /**
     * Videos play through android.media.MediaPlayer only, while GSYVideoPlayer defaults to the IJK
     * player and can switch engines, so supported formats and error codes may differ.
     */
    private MediaPlayer mMediaPlayer;
    private GSYMediaPlayerListener mListener;
    private Surface mSurface;
    private boolean mPrepared;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mPlayPosition = -22;
    private String mPlayTag = "";

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getCurrentVideoWidth() {
        return mVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return mVideoHeight;
    }

    /** Drops the previous video and starts preparing this one; the listener hears onPrepared or onError. */
    public void prepare(Context context, String url, Map<String, String> headers, boolean looping) {
        releaseMediaPlayer();
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        mPrepared = false;
        player.setLooping(looping);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mMediaPlayer) return;
                mPrepared = true;
                mp.start();
                if (mListener != null) mListener.onPrepared();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mMediaPlayer && mListener != null) mListener.onAutoCompletion();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mMediaPlayer && mListener != null) mListener.onError(what, extra);
                return true;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mp != mMediaPlayer) return;
                mVideoWidth = width;
                mVideoHeight = height;
                if (mListener != null) mListener.onVideoSizeChanged();
            }
        });
        try {
            player.setDataSource(context.getApplicationContext(), Uri.parse(url), headers);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            if (mListener != null) mListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setSurface(surface);
            } catch (IllegalStateException ignored) {
                // The player was released meanwhile.
            }
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public void start() {
        if (mMediaPlayer != null && mPrepared) mMediaPlayer.start();
    }

    public void pause() {
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
    }

    public void seekTo(long position) {
        if (mMediaPlayer != null && mPrepared) mMediaPlayer.seekTo((int) position);
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    /** Pauses the current video (activity paused). */
    public static void onPause() {
        GSYVideoManager m = instance();
        if (m.mListener instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) m.mListener).onVideoPause();
        } else {
            m.pause();
        }
    }

    /** Resumes the current video (activity resumed); seek goes back to where it was paused. */
    public static void onResume(boolean seek) {
        GSYVideoManager m = instance();
        if (m.mListener instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) m.mListener).onVideoResume(seek);
        } else {
            m.start();
        }
    }

    /** Stops every video and frees the media player. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYMediaPlayerListener listener = m.mListener;
        m.mListener = null;
        m.releaseMediaPlayer();
        m.mPlayPosition = -22;
        m.mPlayTag = "";
        if (listener != null) {
            listener.onCompletion();
        }
    }

    /** Leaves the full-screen player if one is shown; true when it was (the back press is used up). */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        View full = activity.findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID);
        if (full instanceof StandardGSYVideoPlayer) {
            ((StandardGSYVideoPlayer) full).clearFullscreen();
            return true;
        }
        return false;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
