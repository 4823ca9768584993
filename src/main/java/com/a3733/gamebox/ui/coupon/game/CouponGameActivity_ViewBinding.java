/*
 * Butter Knife binding for CouponGameActivity. The constructor looks up layoutContainer in the
 * source view and assigns it to the activity. unbind clears both the field and the stored target,
 * so calling unbind a second time throws IllegalStateException.
 */
package com.a3733.gamebox.ui.coupon.game;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CouponGameActivity_ViewBinding implements Unbinder {
  public CouponGameActivity target;

  @UiThread
  public CouponGameActivity_ViewBinding(CouponGameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // LinearLayout.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
