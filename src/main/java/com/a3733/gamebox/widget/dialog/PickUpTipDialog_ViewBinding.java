/*
 * Fills PickUpTipDialog's three text view fields from views found by id, and clears them on
 * unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class PickUpTipDialog_ViewBinding implements Unbinder {
  public PickUpTipDialog target;

  /**
   * Throws if any of the three ids is missing from source or is not a TextView.
   */
  @UiThread
  public PickUpTipDialog_ViewBinding(PickUpTipDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.tvNoTips = Utils.findRequiredViewAsType(source, R.id.tvNoTips, "field 'tvNoTips'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  /**
   * Nulls target first, so a repeated call throws IllegalStateException. Afterwards the dialog's
   * null checks in setContent and setTvNoTipsBtn skip their work.
   */
  @Override
  @CallSuper
  public void unbind() {
    PickUpTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvNoTips = null;
    target.tvContent = null;
  }
}
