/*
 * Binds the nickname field and two buttons of a SetNicknameDialog on top of the views that
 * BaseDialog_ViewBinding binds, and clears them on unbind. A layout without one of these ids, or
 * with a view of another type, fails at bind time. A second unbind throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class SetNicknameDialog_ViewBinding extends BaseDialog_ViewBinding {
    public SetNicknameDialog target;

    @UiThread
    public SetNicknameDialog_ViewBinding(SetNicknameDialog target, View source) {
        super(target, source);
        this.target = target;

        target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edtNickname, "field 'edtNickname'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        SetNicknameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNickname = null;
        target.btnCancel = null;
        target.btnCommit = null;

        // The parent's fields are cleared after this class's own fields.
        super.unbind();
    }
}
