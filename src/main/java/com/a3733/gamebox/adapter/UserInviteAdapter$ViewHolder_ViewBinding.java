/*
 * Binding that looks up the eight TextViews of an invite row by id and stores them in the holder's
 * fields, then nulls them again on unbind. The constructor has to run before the holder's onBind
 * touches the fields, and unbind can succeed only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserInviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserInviteAdapter.ViewHolder target;

  @UiThread
  public UserInviteAdapter$ViewHolder_ViewBinding(UserInviteAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row layout lacks this id or
    // the view there is not a TextView, so the layout and the holder fields must change together.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPtbCnt = Utils.findRequiredViewAsType(source, R.id.tvPtbCnt, "field 'tvPtbCnt'", TextView.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tvPayway, "field 'tvPayway'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInviteAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target; copying it to a local first lets
    // the fields be cleared after the binding drops its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvMoney = null;
    target.tvPtbCnt = null;
    target.tvPayway = null;
    target.tvPayType = null;
    target.tvStatus = null;
    target.tvRemark = null;
  }
}
