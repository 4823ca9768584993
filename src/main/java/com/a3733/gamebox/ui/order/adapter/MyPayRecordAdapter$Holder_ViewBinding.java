/*
 * Connects each TextView field of a MyPayRecordAdapter.Holder to the view with the matching id in
 * the row layout, and clears them again on unbind. The constructor looks up every view under
 * source and throws if one is missing. unbind may run only once, and afterwards all seven fields
 * are null.
 */
package com.a3733.gamebox.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MyPayRecordAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear it; null afterwards marks the bindings as released.
   */
  public MyPayRecordAdapter.Holder holder;

  @UiThread
  public MyPayRecordAdapter$Holder_ViewBinding(MyPayRecordAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    holder.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    holder.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    holder.tvPayState = Utils.findRequiredViewAsType(source, R.id.tvPayState, "field 'tvPayState'", TextView.class);
    holder.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayRecordAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind ends here because the first one set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTime = null;
    holder.tvCancel = null;
    holder.tvMoney = null;
    holder.tvPayType = null;
    holder.tvOrderNum = null;
    holder.tvPayState = null;
    holder.tvGameName = null;
  }
}
