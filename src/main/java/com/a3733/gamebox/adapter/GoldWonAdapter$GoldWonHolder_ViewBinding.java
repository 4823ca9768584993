/*
 * Looks up the time and gold-amount TextViews in a GoldWonAdapter.GoldWonHolder's item view and
 * stores them on the holder. unbind nulls both fields and releases the holder, and it must be
 * called only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GoldWonAdapter$GoldWonHolder_ViewBinding implements Unbinder {
  public GoldWonAdapter.GoldWonHolder target;

  @UiThread
  public GoldWonAdapter$GoldWonHolder_ViewBinding(GoldWonAdapter.GoldWonHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from item_gold_won or the view found is not a
    // TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldWonAdapter.GoldWonHolder target = this.target;
    // Because target is cleared right after this check, a repeated unbind always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvGoldNum = null;
  }
}
