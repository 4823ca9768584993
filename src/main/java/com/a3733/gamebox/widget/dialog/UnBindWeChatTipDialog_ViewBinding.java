/*
 * Binds UnBindWeChatTipDialog's cancel and commit buttons and its username text view to views
 * under the source root after the base binding has run, and nulls them in unbind before the base
 * unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UnBindWeChatTipDialog_ViewBinding extends BaseDialog_ViewBinding {
    public UnBindWeChatTipDialog target;

    @UiThread
    public UnBindWeChatTipDialog_ViewBinding(UnBindWeChatTipDialog target, View source) {
        super(target, source);

        this.target = target;

        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tvUserNickName, "field 'tvUserNickName'", TextView.class);
    }

    @Override
    public void unbind() {
        UnBindWeChatTipDialog target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnCommit = null;
        target.tvUserNickName = null;

        super.unbind();
    }
}
