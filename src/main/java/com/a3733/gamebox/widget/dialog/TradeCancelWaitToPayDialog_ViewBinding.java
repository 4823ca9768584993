/*
 * Looks up the cancel-pay and sure-pay views by id for the dialog and clears them on unbind. Both
 * lookups are required, so a layout lacking either id throws during binding. After unbind the
 * target reference is null, and calling unbind again throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TradeCancelWaitToPayDialog_ViewBinding implements Unbinder {
  public TradeCancelWaitToPayDialog target;

  @UiThread
  public TradeCancelWaitToPayDialog_ViewBinding(TradeCancelWaitToPayDialog target, View source) {
    this.target = target;

    target.tvCancelPay = Utils.findRequiredViewAsType(source, R.id.tvCancelPay, "field 'tvCancelPay'", TextView.class);
    target.tvSurePay = Utils.findRequiredViewAsType(source, R.id.tvSurePay, "field 'tvSurePay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable for the field clearing after this.target is set to
    // null.
    TradeCancelWaitToPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelPay = null;
    target.tvSurePay = null;
  }
}
