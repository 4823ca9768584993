/*
 * Binds the single ImageView of a ScreenshotAdapter.ViewHolder from the row view, and unbind later
 * drops that reference.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ScreenshotAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ScreenshotAdapter.ViewHolder target;

    @UiThread
    public ScreenshotAdapter$ViewHolder_ViewBinding(ScreenshotAdapter.ViewHolder target, View source) {
        this.target = target;

        // The row layout must hold an ImageView with id iv. Otherwise the lookup throws and the
        // holder cannot be built.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenshotAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }
}
