/*
 * Assigns WelfareExchangeDialog's icon, message and confirm views from the given root view. On
 * unbind it nulls them, so the dialog no longer references the views.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class WelfareExchangeDialog_ViewBinding implements Unbinder {
  public WelfareExchangeDialog target;

  @UiThread
  public WelfareExchangeDialog_ViewBinding(WelfareExchangeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match the field.
    target.ivReceiveExchange = Utils.findRequiredViewAsType(source, R.id.ivReceiveExchange, "field 'ivReceiveExchange'", ImageView.class);
    target.tvReceiveExchange = Utils.findRequiredViewAsType(source, R.id.tvReceiveExchange, "field 'tvReceiveExchange'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareExchangeDialog target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReceiveExchange = null;
    target.tvReceiveExchange = null;
    target.tvSure = null;
  }
}
