/*
 * Resolves the eight views that XiaoHaoManageDialog needs from its root view and nulls all of them
 * on unbind. The two panels, llManage and llNickname, are bound as plain View with
 * findRequiredView because no subtype is needed. The other six views are checked against TextView,
 * EditText or Button.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class XiaoHaoManageDialog_ViewBinding implements Unbinder {
  public XiaoHaoManageDialog target;

  @UiThread
  public XiaoHaoManageDialog_ViewBinding(XiaoHaoManageDialog target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has a different type, naming the
    // field in the error.
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tvChangeName, "field 'tvChangeName'", TextView.class);
    target.tvRecovery = Utils.findRequiredViewAsType(source, R.id.tvRecovery, "field 'tvRecovery'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tvTransaction, "field 'tvTransaction'", TextView.class);
    // No type check is made here, so any view with this id is accepted.
    target.llManage = Utils.findRequiredView(source, R.id.llManage, "field 'llManage'");
    target.llNickname = Utils.findRequiredView(source, R.id.llNickname, "field 'llNickname'");
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edtNickname, "field 'edtNickname'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoManageDialog target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeName = null;
    target.tvRecovery = null;
    target.tvTransaction = null;
    target.llManage = null;
    target.llNickname = null;
    target.edtNickname = null;
    target.btnCancel = null;
    target.btnCommit = null;
  }
}
