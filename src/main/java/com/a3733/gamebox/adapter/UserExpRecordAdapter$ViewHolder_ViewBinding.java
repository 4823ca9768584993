/*
 * Connects each record row of UserExpRecordAdapter to its inflated layout. The constructor copies
 * five text views into the holder by id. unbind nulls them and forgets the holder. The row layout
 * is shared with the gold record list, so every id here must exist in that layout. unbind is valid
 * only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserExpRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserExpRecordAdapter.ViewHolder target;

  @UiThread
  public UserExpRecordAdapter$ViewHolder_ViewBinding(UserExpRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not a TextView, fails here at
    // holder creation rather than later in onBind.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tvRuleName, "field 'tvRuleName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserExpRecordAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated call always reaches this check and
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateTime = null;
    target.tvRuleName = null;
    target.tvNum = null;
    target.tvResult = null;
    target.tvOrderId = null;
  }
}
