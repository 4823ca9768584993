/*
 * Binds the views for UserPrivacyAndPermissionTipsDialog by looking up five views by id in the
 * inflated root and assigning them to the dialog's package-private fields. findRequiredViewAsType
 * throws if an id is missing or has the wrong type. unbind nulls every field, and a second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserPrivacyAndPermissionTipsDialog_ViewBinding implements Unbinder {
  public UserPrivacyAndPermissionTipsDialog target;

  @UiThread
  public UserPrivacyAndPermissionTipsDialog_ViewBinding(
      UserPrivacyAndPermissionTipsDialog target,
      View source
  ) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.tvDisAgree = Utils.findRequiredViewAsType(source, R.id.tvDisAgree, "field 'tvDisAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrivacyAndPermissionTipsDialog target = this.target;
    // Clearing target first makes unbind single-use: any repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.ivLogo = null;
    target.tvContent = null;
    target.tvAgree = null;
    target.tvDisAgree = null;
  }
}
