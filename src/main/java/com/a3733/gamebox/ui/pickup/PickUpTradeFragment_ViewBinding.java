/*
 * Binds the tabLayout field of the trade fragment to its view on construction and clears it again
 * on unbind.
 */
package com.a3733.gamebox.ui.pickup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class PickUpTradeFragment_ViewBinding implements Unbinder {
  public PickUpTradeFragment target;

  @UiThread
  public PickUpTradeFragment_ViewBinding(PickUpTradeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held locally so the field can be cleared after this.target is nulled, and a
    // repeated unbind throws.
    PickUpTradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
