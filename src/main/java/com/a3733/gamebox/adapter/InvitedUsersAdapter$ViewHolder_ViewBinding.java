/*
 * Binds the two TextViews of an InvitedUsersAdapter.ViewHolder from its item view and clears them
 * on unbind; the constructor must run first, and unbind may run only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class InvitedUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InvitedUsersAdapter.ViewHolder target;

  @UiThread
  public InvitedUsersAdapter$ViewHolder_ViewBinding(InvitedUsersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedUsersAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvCreateTime = null;
  }
}
