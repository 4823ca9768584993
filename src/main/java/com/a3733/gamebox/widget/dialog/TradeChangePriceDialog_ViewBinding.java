/*
 * Binds the five views of the change-price dialog by id and type: two edit fields, the get-code
 * button, the confirm text and the price tip. The dialog's constructor uses these fields right
 * after binding, so every lookup here must succeed, and a missing id throws. unbind clears the
 * target and all five fields, and throws IllegalStateException if called again.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GetCodeButton;
import com.xyzx.zxsq.R;

public class TradeChangePriceDialog_ViewBinding implements Unbinder {
  public TradeChangePriceDialog target;

  @UiThread
  public TradeChangePriceDialog_ViewBinding(TradeChangePriceDialog target, View source) {
    this.target = target;

    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    // The view is cast by class, so the layout's btnGetCode view must be a GetCodeButton or
    // binding throws.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    target.tvSureChange = Utils.findRequiredViewAsType(source, R.id.tvSureChange, "field 'tvSureChange'", TextView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeChangePriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.etSecurityCode = null;
    target.btnGetCode = null;
    target.tvSureChange = null;
    target.tvPriceTips = null;
  }
}
