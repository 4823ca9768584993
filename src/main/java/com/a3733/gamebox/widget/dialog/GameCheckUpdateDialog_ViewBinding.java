/*
 * Puts four views of an inflated update-check layout (cancel text, confirm text, update-info text,
 * no-tips checkbox) into the matching fields of a GameCheckUpdateDialog, and clears them again on
 * unbind. Each lookup throws if the id is missing from the source view or holds a different view
 * type. Call unbind only once, because a second call finds the target already null and throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameCheckUpdateDialog_ViewBinding implements Unbinder {
  public GameCheckUpdateDialog target;

  @UiThread
  public GameCheckUpdateDialog_ViewBinding(GameCheckUpdateDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvShowGameUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tvShowGameUpdateInfo, "field 'tvShowGameUpdateInfo'", TextView.class);
    target.cbNoTips = Utils.findRequiredViewAsType(source, R.id.cbNoTips, "field 'cbNoTips'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCheckUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so later calls fail fast instead of nulling
    // the fields twice.
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.tvShowGameUpdateInfo = null;
    target.cbNoTips = null;
  }
}
