/*
 * Binds and clears ServerListFragment's container field. The constructor looks up R.id.container
 * in the source view as a FrameLayout. unbind nulls that field and drops the target, and throws
 * IllegalStateException on a second call.
 */
package com.a3733.gamebox.ui.index;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ServerListFragment_ViewBinding implements Unbinder {
    public ServerListFragment target;

    @UiThread
    public ServerListFragment_ViewBinding(ServerListFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
