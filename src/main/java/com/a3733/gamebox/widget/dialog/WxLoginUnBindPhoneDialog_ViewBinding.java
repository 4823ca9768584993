/*
 * Binds the dialog's cancel and confirm TextViews from the root view and clears both on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class WxLoginUnBindPhoneDialog_ViewBinding implements Unbinder {
  public WxLoginUnBindPhoneDialog target;

  @UiThread
  public WxLoginUnBindPhoneDialog_ViewBinding(WxLoginUnBindPhoneDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not a TextView.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxLoginUnBindPhoneDialog target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
  }
}
