/*
 * Finds the holder's title TextView in its row view and stores it in the holder's field; unbind
 * clears that field again. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UpGameTypeFilterAdapter$XiaoHaoGameTypeHolder_ViewBinding implements Unbinder {
  public UpGameTypeFilterAdapter.XiaoHaoGameTypeHolder target;

  @UiThread
  public UpGameTypeFilterAdapter$XiaoHaoGameTypeHolder_ViewBinding(
      UpGameTypeFilterAdapter.XiaoHaoGameTypeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view is not a TextView. The
    // quoted field name appears in that error.
    target.tvXiaoHaoType = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoType, "field 'tvXiaoHaoType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpGameTypeFilterAdapter.XiaoHaoGameTypeHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaoHaoType = null;
  }
}
