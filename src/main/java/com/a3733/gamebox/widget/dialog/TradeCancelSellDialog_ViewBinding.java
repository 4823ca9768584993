/*
 * Fills the dialog's two button fields from the inflated view by id and type, and clears them
 * again on unbind. unbind drops the target first. A second call therefore finds null and throws
 * IllegalStateException instead of nulling the fields twice.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TradeCancelSellDialog_ViewBinding implements Unbinder {
  public TradeCancelSellDialog target;

  @UiThread
  public TradeCancelSellDialog_ViewBinding(TradeCancelSellDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw with the field named in the
    // message.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCancelSellDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
  }
}
