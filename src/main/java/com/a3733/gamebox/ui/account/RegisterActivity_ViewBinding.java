/*
 * Binds RegisterActivity's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id under source and assigns it to the matching field,
 * and unbind drops the activity reference and nulls the same fields in the same set. The two parts
 * must stay in step with the @BindView fields of RegisterActivity.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GetCodeButton;
import com.xyzx.zxsq.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  public RegisterActivity activity;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent under
    // source or its view is not of the requested class, so a layout missing any of these ids stops
    // binding at the first one.
    activity.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    activity.etRePassword = Utils.findRequiredViewAsType(source, R.id.etRePassword, "field 'etRePassword'", EditText.class);
    activity.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    activity.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    activity.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    activity.etPhPassword = Utils.findRequiredViewAsType(source, R.id.etPhPassword, "field 'etPhPassword'", EditText.class);
    activity.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", LinearLayout.class);
    activity.layoutUsername = Utils.findRequiredViewAsType(source, R.id.layoutUsername, "field 'layoutUsername'", LinearLayout.class);
    activity.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    activity.btnType = Utils.findRequiredViewAsType(source, R.id.btnType, "field 'btnType'", TextView.class);
    activity.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btnAgreement, "field 'btnAgreement'", TextView.class);
    activity.btnDeletePhone = Utils.findRequiredViewAsType(source, R.id.btnDeletePhone, "field 'btnDeletePhone'", ImageView.class);
    activity.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    activity.llCountryArea = Utils.findRequiredViewAsType(source, R.id.llCountryArea, "field 'llCountryArea'", LinearLayout.class);
    activity.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity activity = this.activity;
    // A second unbind call is rejected here rather than silently repeating the clearing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.activity = null;

    // Nulling each view reference lets the view tree be released while the activity object is
    // still held elsewhere.
    activity.etUsername = null;
    activity.etPassword = null;
    activity.etRePassword = null;
    activity.etPhone = null;
    activity.etSecurityCode = null;
    activity.btnGetCode = null;
    activity.etPhPassword = null;
    activity.layoutPhone = null;
    activity.layoutUsername = null;
    activity.btnOk = null;
    activity.btnType = null;
    activity.btnAgreement = null;
    activity.btnDeletePhone = null;
    activity.tvCountryCode = null;
    activity.llCountryArea = null;
    activity.cbCheck = null;
  }
}
