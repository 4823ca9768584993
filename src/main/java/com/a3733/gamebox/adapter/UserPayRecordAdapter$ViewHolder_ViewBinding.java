/*
 * Looks up the five text views of a payment-record row by id into the holder's fields and nulls
 * them again on unbind. The constructor has to run before onBind uses the fields.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserPayRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserPayRecordAdapter.ViewHolder target;

  @UiThread
  public UserPayRecordAdapter$ViewHolder_ViewBinding(UserPayRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the id or holds
    // something other than a TextView there.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tvPayway, "field 'tvPayway'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPayRecordAdapter.ViewHolder target = this.target;
    // Copying target to a local and nulling the member first makes a second unbind throw instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row views.
    target.tvCreateTime = null;
    target.tvStatus = null;
    target.tvPayway = null;
    target.tvAmount = null;
    target.tvOrderId = null;
  }
}
