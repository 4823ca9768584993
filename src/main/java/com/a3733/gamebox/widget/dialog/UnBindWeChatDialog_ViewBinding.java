/*
 * Binds UnBindWeChatDialog's password field and its cancel and commit buttons to views found under
 * the source root after the base binding has run, and releases them again in unbind before the
 * base unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UnBindWeChatDialog_ViewBinding extends BaseDialog_ViewBinding {
    public UnBindWeChatDialog target;

    @UiThread
    public UnBindWeChatDialog_ViewBinding(UnBindWeChatDialog target, View source) {
        super(target, source);

        this.target = target;

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        UnBindWeChatDialog target = this.target;
        // Clearing target first means a second unbind call finds it null and throws, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.btnCancel = null;
        target.btnCommit = null;

        super.unbind();
    }
}
