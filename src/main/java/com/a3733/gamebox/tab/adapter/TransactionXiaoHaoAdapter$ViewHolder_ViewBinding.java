/*
 * Attaches each view field of the account-row ViewHolder to its view in the inflated row, and
 * clears those fields later. The constructor finds five required views by id and casts each to its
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

public class TransactionXiaoHaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TransactionXiaoHaoAdapter.ViewHolder target;

  @UiThread
  public TransactionXiaoHaoAdapter$ViewHolder_ViewBinding(
      TransactionXiaoHaoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the error message carries the
    // quoted field name.
    target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'", TextView.class);
    target.tvXiaoHaoStatus = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoStatus, "field 'tvXiaoHaoStatus'", TextView.class);
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tvLoginTime, "field 'tvLoginTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionXiaoHaoAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaoHao = null;
    target.tvXiaoHaoStatus = null;
    target.ivImgPic = null;
    target.tvGameTitle = null;
    target.tvLoginTime = null;
  }
}
