/*
 * Binds GameInformationLayoutNew's five TextView fields from the inflated layout by resource id,
 * and clears them again in unbind.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameInformationLayoutNew_ViewBinding implements Unbinder {
  public GameInformationLayoutNew target;

  /**
   * Each lookup fails with an exception when the id is missing or the view is not a TextView, so a
   * layout change that drops or retypes one of these views breaks construction.
   */
  @UiThread
  public GameInformationLayoutNew_ViewBinding(GameInformationLayoutNew target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tvOnlineTime, "field 'tvOnlineTime'", TextView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tvPermission, "field 'tvPermission'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
  }

  /**
   * unbind may run only once. A second call finds target null and throws, and nulling the fields
   * drops the layout's references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameInformationLayoutNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvPublish = null;
    target.tvOnlineTime = null;
    target.tvPermission = null;
    target.tvPrivacy = null;
  }
}
