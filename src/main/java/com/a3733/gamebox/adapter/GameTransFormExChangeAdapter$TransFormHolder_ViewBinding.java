/*
 * Looks up the six views of one exchange-offer row by resource id and stores them into the given
 * TransFormHolder's fields, then clears those fields again in unbind. The constructor must run
 * before the holder reads any field, and unbind may be called only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameTransFormExChangeAdapter$TransFormHolder_ViewBinding implements Unbinder {
  public GameTransFormExChangeAdapter.TransFormHolder target;

  @UiThread
  public GameTransFormExChangeAdapter$TransFormHolder_ViewBinding(GameTransFormExChangeAdapter.TransFormHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later; unbind sets it back to null.
    this.target = target;

    // Throws if the row layout lacks this id or the view there is not a TextView; the quoted field
    // name goes into that error message.
    target.tvTransFormPoint = Utils.findRequiredViewAsType(source, R.id.tvTransFormPoint, "field 'tvTransFormPoint'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvExChange = Utils.findRequiredViewAsType(source, R.id.tvExChange, "field 'tvExChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTransFormExChangeAdapter.TransFormHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder stop holding on to the row's view tree.
    target.tvTransFormPoint = null;
    target.ivIcon = null;
    target.tvCoupon = null;
    target.tvReachMoney = null;
    target.tvPeriod = null;
    target.tvExChange = null;
  }
}
