// Stand-in for GSYVideoPlayer (not served): what the shared media player tells the view that owns it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onError(int what, int extra);

    void onVideoSizeChanged();

    /** Another view takes the media player over, or it is released. */
    void onCompletion();
}
