/*
 * Binds and releases AuthStatusActivity's view fields. The constructor looks up each of the eleven
 * views by id under source and assigns it to the matching target field. ButterKnife fails with an
 * exception if a view is missing or has the wrong type. unbind sets all eleven fields back to
 * null.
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
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusFrameLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class AuthStatusActivity_ViewBinding implements Unbinder {
  public AuthStatusActivity target;

  @UiThread
  public AuthStatusActivity_ViewBinding(AuthStatusActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the view cannot be
    // found or cast.
    target.tvAuthTips = Utils.findRequiredViewAsType(source, R.id.tvAuthTips, "field 'tvAuthTips'", TextView.class);
    target.ivFrontImage = Utils.findRequiredViewAsType(source, R.id.ivFrontImage, "field 'ivFrontImage'", ImageView.class);
    target.ivFrontDelete = Utils.findRequiredViewAsType(source, R.id.ivFrontDelete, "field 'ivFrontDelete'", ImageView.class);
    target.flFrontLayout = Utils.findRequiredViewAsType(source, R.id.flFrontLayout, "field 'flFrontLayout'", RadiusFrameLayout.class);
    target.ivBackImage = Utils.findRequiredViewAsType(source, R.id.ivBackImage, "field 'ivBackImage'", ImageView.class);
    target.ivBackDelete = Utils.findRequiredViewAsType(source, R.id.ivBackDelete, "field 'ivBackDelete'", ImageView.class);
    target.flBackLayout = Utils.findRequiredViewAsType(source, R.id.flBackLayout, "field 'flBackLayout'", RadiusFrameLayout.class);
    target.llCameraLayout = Utils.findRequiredViewAsType(source, R.id.llCameraLayout, "field 'llCameraLayout'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthStatusActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // points at the activity.
    this.target = null;

    target.tvAuthTips = null;
    target.ivFrontImage = null;
    target.ivFrontDelete = null;
    target.flFrontLayout = null;
    target.ivBackImage = null;
    target.ivBackDelete = null;
    target.flBackLayout = null;
    target.llCameraLayout = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.tvCommit = null;
  }
}
