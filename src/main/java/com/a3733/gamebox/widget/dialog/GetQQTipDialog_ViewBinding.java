/*
 * Binds the single button of an inflated tip layout into a GetQQTipDialog and nulls it on unbind.
 * The lookup throws if the id is missing or the view is not a TextView, and a second unbind throws
 * because the target is already cleared.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GetQQTipDialog_ViewBinding implements Unbinder {
  public GetQQTipDialog target;

  @UiThread
  public GetQQTipDialog_ViewBinding(GetQQTipDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetQQTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
  }
}
