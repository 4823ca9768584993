/*
 * Attaches each view field of the conclusion-row ViewHolder to its view in the inflated row, and
 * clears those fields later. The constructor finds six required views by id and casts each to its
 * field's type. unbind drops the holder reference first and then nulls every field, so each
 * binding object can be unbound only once.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TransactionConclusionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TransactionConclusionAdapter.ViewHolder target;

  @UiThread
  public TransactionConclusionAdapter$ViewHolder_ViewBinding(
      TransactionConclusionAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, and the quoted field name
    // names the culprit in the error message.
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPutOnDays = Utils.findRequiredViewAsType(source, R.id.tvPutOnDays, "field 'tvPutOnDays'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionConclusionAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgPic = null;
    target.tvGameName = null;
    target.tvTitle = null;
    target.tvPutOnDays = null;
    target.tvPrice = null;
    target.tvRecharge = null;
  }
}
