/*
 * Stores the classify list view from the fragment's inflated layout on the fragment, and clears it
 * again in unbind() when the view is torn down. The constructor must run after inflation, and
 * unbind() works only once.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public final class GameDetailCouponFragment_ViewBinding implements Unbinder {
  public GameDetailCouponFragment gameDetailCouponFragment;
  @UiThread
  public GameDetailCouponFragment_ViewBinding(GameDetailCouponFragment gameDetailCouponFragment, View view) {
    this.gameDetailCouponFragment = gameDetailCouponFragment;
    gameDetailCouponFragment.rvClassify = Utils.findRequiredViewAsType(view, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
  }
  @Override
  public void unbind() {
    GameDetailCouponFragment gameDetailCouponFragment = this.gameDetailCouponFragment;
    if (gameDetailCouponFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is cleared before the fragment field, so any later unbind()
    // fails at the check above.
    this.gameDetailCouponFragment = null;
    gameDetailCouponFragment.rvClassify = null;
  }
}
