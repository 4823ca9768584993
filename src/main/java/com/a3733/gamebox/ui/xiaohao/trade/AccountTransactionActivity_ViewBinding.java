/*
 * Butter Knife view binding for AccountTransactionActivity: the constructor finds viewStatusBar in
 * the source view and assigns it to the activity, and unbind releases that reference; calling
 * unbind a second time throws.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class AccountTransactionActivity_ViewBinding implements Unbinder {
  public AccountTransactionActivity target;

  @UiThread
  public AccountTransactionActivity_ViewBinding(AccountTransactionActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, and names the field in the message.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a repeated unbind fails the check above.
    this.target = null;

    target.viewStatusBar = null;
  }
}
