/*
 * Binds the three date wheels and the two buttons of a SetBirthdayDialog on top of the views that
 * BaseDialog_ViewBinding binds, and clears them on unbind. Every lookup is required and checked
 * against its type, so a layout without one of these ids fails while binding, not later in
 * initData when the wheels are filled.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.WheelView;

import com.xyzx.zxsq.R;

public class SetBirthdayDialog_ViewBinding extends BaseDialog_ViewBinding {
    public SetBirthdayDialog target;

    @UiThread
    public SetBirthdayDialog_ViewBinding(SetBirthdayDialog target, View source) {
        super(target, source);
        this.target = target;

        target.wvYear = Utils.findRequiredViewAsType(source, R.id.wvYear, "field 'wvYear'", WheelView.class);
        target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wvMonth, "field 'wvMonth'", WheelView.class);
        target.wvDay = Utils.findRequiredViewAsType(source, R.id.wvDay, "field 'wvDay'", WheelView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        SetBirthdayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.wvYear = null;
        target.wvMonth = null;
        target.wvDay = null;
        target.btnCancel = null;
        target.btnCommit = null;

        // The parent's unbind runs only after this class's fields are cleared.
        super.unbind();
    }
}
