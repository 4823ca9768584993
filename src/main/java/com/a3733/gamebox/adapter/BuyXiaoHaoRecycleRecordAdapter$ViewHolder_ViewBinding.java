/*
 * Looks up eleven views in a list row's view tree by resource id and stores them in the matching
 * fields of a BuyXiaoHaoRecycleRecordAdapter.ViewHolder, then clears those fields again on unbind.
 * The constructor fills the fields. After that, unbind can succeed once, since it nulls the held
 * target and a second call throws.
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

public class BuyXiaoHaoRecycleRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  public BuyXiaoHaoRecycleRecordAdapter.ViewHolder target;

  @UiThread
  public BuyXiaoHaoRecycleRecordAdapter$ViewHolder_ViewBinding(
      BuyXiaoHaoRecycleRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or the view is not of the given
    // class, Utils throws and names the field from the quoted description.
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tvPtb, "field 'tvPtb'", TextView.class);
    target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
    target.tvRedeem = Utils.findRequiredViewAsType(source, R.id.tvRedeem, "field 'tvRedeem'", TextView.class);
    target.tvHaveRedeem = Utils.findRequiredViewAsType(source, R.id.tvHaveRedeem, "field 'tvHaveRedeem'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvNoWayRedeem = Utils.findRequiredViewAsType(source, R.id.tvNoWayRedeem, "field 'tvNoWayRedeem'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    target.tvRecycleTime = Utils.findRequiredViewAsType(source, R.id.tvRecycleTime, "field 'tvRecycleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHaoRecycleRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means that even if the code below fails, a later
    // unbind still reports the bindings as already cleared.
    this.target = null;

    // Nulling every bound field stops the holder from keeping the row's views reachable through
    // these fields.
    target.tvPtb = null;
    target.tvPtbNum = null;
    target.tvRedeem = null;
    target.tvHaveRedeem = null;
    target.tvDelete = null;
    target.tvNoWayRedeem = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvNickname = null;
    target.tvPaySum = null;
    target.tvRecycleTime = null;
  }
}
