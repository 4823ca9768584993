/*
 * Binds the QQ field and two buttons of a SetQQDialog on top of the views that
 * BaseDialog_ViewBinding binds, and clears them on unbind. The lookups are required, so a layout
 * without these ids fails at bind time. A second unbind throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class SetQQDialog_ViewBinding extends BaseDialog_ViewBinding {
    public SetQQDialog target;

    @UiThread
    public SetQQDialog_ViewBinding(SetQQDialog target, View source) {
        super(target, source);
        this.target = target;

        target.edtQQNum = Utils.findRequiredViewAsType(source, R.id.edtQQNum, "field 'edtQQNum'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        SetQQDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtQQNum = null;
        target.btnCancel = null;
        target.btnCommit = null;

        // The parent's unbind runs after this class's fields are cleared.
        super.unbind();
    }
}
