/*
 * Binds GameInformationLayout's four TextViews and two clickable LinearLayout rows from the
 * inflated layout by resource id, and clears them in unbind.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameInformationLayout_ViewBinding implements Unbinder {
  public GameInformationLayout target;

  /**
   * Each required lookup fails with an exception when the id is absent or the view has another
   * type. llPrivacy and llPermission must be LinearLayouts, not TextViews like the rest.
   */
  @UiThread
  public GameInformationLayout_ViewBinding(GameInformationLayout target, View source) {
    this.target = target;

    target.tvShowCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvShowCurrentVersion, "field 'tvShowCurrentVersion'", TextView.class);
    target.tvShowFileSize = Utils.findRequiredViewAsType(source, R.id.tvShowFileSize, "field 'tvShowFileSize'", TextView.class);
    target.tvShowOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvShowOnlineTime, "field 'tvShowOnlineTime'", TextView.class);
    target.tvShowCompanyName = Utils.findRequiredViewAsType(source, R.id.tvShowCompanyName, "field 'tvShowCompanyName'", TextView.class);
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.llPermission, "field 'llPermission'", LinearLayout.class);
  }

  /**
   * This may be called only once: the target is nulled first, so a repeated call throws
   * IllegalStateException. Nulling all six fields releases the bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameInformationLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowCurrentVersion = null;
    target.tvShowFileSize = null;
    target.tvShowOnlineTime = null;
    target.tvShowCompanyName = null;
    target.llPrivacy = null;
    target.llPermission = null;
  }
}
