/*
 * Binds the phone-binding screen's six views onto a WxLoginBindPhoneActivity by id, casting each
 * to its declared type. It sets no listeners because the activity subscribes to clicks with
 * RxView. unbind clears the same six fields.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GetCodeButton;
import com.xyzx.zxsq.R;

public class WxLoginBindPhoneActivity_ViewBinding implements Unbinder {
  public WxLoginBindPhoneActivity target;

  @UiThread
  public WxLoginBindPhoneActivity_ViewBinding(WxLoginBindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with this description if the id is missing or has another
    // type, so a layout mismatch fails at bind time.
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.llCountryArea = Utils.findRequiredViewAsType(source, R.id.llCountryArea, "field 'llCountryArea'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxLoginBindPhoneActivity target = this.target;
    // this.target is nulled first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryCode = null;
    target.llCountryArea = null;
    target.etPhone = null;
    target.etSecurityCode = null;
    target.btnGetCode = null;
    target.tvSure = null;
  }
}
