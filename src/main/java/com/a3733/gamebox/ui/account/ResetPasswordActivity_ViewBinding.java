/*
 * Binds the reset-password layout's views onto a ResetPasswordActivity and sends clicks on four of
 * them to the activity's single onClick(View). That handler tells the clicks apart by the View it
 * receives. The constructor looks up each view by id, casts it and stores it on the target. unbind
 * is meant to run once, after construction, and it clears the fields and listeners.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GetCodeButton;
import com.xyzx.zxsq.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  public ResetPasswordActivity target;

  /**
   * Clickable views are kept here, apart from the target's typed fields, so unbind can still reach
   * them after those fields are nulled.
   */
  public View viewBtnGetCode;

  public View viewBtnDeletePhone;

  public View viewLlCountryArea;

  public View viewBtnOk;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    // The description names both the field and the handler, so a missing view fails with a message
    // saying what needed it. findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnDeletePhone, "field 'btnDeletePhone' and method 'onClick'");
    target.btnDeletePhone = Utils.castView(view, R.id.btnDeletePhone, "field 'btnDeletePhone'", ImageView.class);
    viewBtnDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCountryArea, "field 'llCountryArea' and method 'onClick'");
    target.llCountryArea = Utils.castView(view, R.id.llCountryArea, "field 'llCountryArea'", LinearLayout.class);
    viewLlCountryArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnOk has no field on the activity, only a click handler, so this binding holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // The first unbind nulls this.target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSecurityCode = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.btnDeletePhone = null;
    target.tvCountryCode = null;
    target.llCountryArea = null;

    // Each anonymous listener captures target, so it is detached here to stop the view tree from
    // keeping the activity reachable.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnDeletePhone.setOnClickListener(null);
    viewBtnDeletePhone = null;
    viewLlCountryArea.setOnClickListener(null);
    viewLlCountryArea = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
