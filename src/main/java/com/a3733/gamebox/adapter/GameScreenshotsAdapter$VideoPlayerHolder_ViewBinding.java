/*
 * Wires the video row holder's player field to the JCVideoPlayerInner view with id videoPlayer
 * when ButterKnife binds it, and clears that field on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.xyzx.zxsq.R;

public class GameScreenshotsAdapter$VideoPlayerHolder_ViewBinding implements Unbinder {
    public GameScreenshotsAdapter.VideoPlayerHolder target;

    @UiThread
    public GameScreenshotsAdapter$VideoPlayerHolder_ViewBinding(GameScreenshotsAdapter.VideoPlayerHolder target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameScreenshotsAdapter.VideoPlayerHolder target = this.target;
        // A second unbind call throws here, because the first one already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
    }
}
