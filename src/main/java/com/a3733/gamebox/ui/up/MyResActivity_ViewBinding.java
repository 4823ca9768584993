/*
 * Sets MyResActivity's tvNotice field to the TextView with id tvNotice found in source, and unbind
 * sets that field back to null; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MyResActivity_ViewBinding implements Unbinder {
    public MyResActivity target;

    @UiThread
    public MyResActivity_ViewBinding(MyResActivity target, View source) {
        this.target = target;

        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyResActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotice = null;
    }
}
