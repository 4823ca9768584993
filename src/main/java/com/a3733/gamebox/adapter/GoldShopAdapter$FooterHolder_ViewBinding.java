/*
 * Looks up the two footer entry views, rlGoldLoot and rlGoldTurntable, in the given root view and
 * stores them on a GoldShopAdapter.FooterHolder. unbind clears both fields and may be called only
 * once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GoldShopAdapter$FooterHolder_ViewBinding implements Unbinder {
  public GoldShopAdapter.FooterHolder target;

  @UiThread
  public GoldShopAdapter$FooterHolder_ViewBinding(GoldShopAdapter.FooterHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws at bind time if the id is not found in the footer layout, so both
    // views must exist in item_gold_shop_more.
    target.rlGoldLoot = Utils.findRequiredView(source, R.id.rlGoldLoot, "field 'rlGoldLoot'");
    target.rlGoldTurntable = Utils.findRequiredView(source, R.id.rlGoldTurntable, "field 'rlGoldTurntable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldShopAdapter.FooterHolder target = this.target;
    // A second unbind call fails here, because this.target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoldLoot = null;
    target.rlGoldTurntable = null;
  }
}
