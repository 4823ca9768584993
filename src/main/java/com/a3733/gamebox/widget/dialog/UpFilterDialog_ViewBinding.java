/*
 * Binds UpFilterDialog's category list, confirm text and close icon to views under the source root
 * and nulls them in unbind; unlike the other bindings here it implements Unbinder directly with no
 * base binding to call.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UpFilterDialog_ViewBinding implements Unbinder {
    public UpFilterDialog target;

    @UiThread
    public UpFilterDialog_ViewBinding(UpFilterDialog target, View source) {
        this.target = target;

        target.rvCate = Utils.findRequiredViewAsType(source, R.id.rvCate, "field 'rvCate'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpFilterDialog target = this.target;
        // unbind may run only once: after target is cleared, a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCate = null;
        target.btnConfirm = null;
        target.ivClose = null;
    }
}
