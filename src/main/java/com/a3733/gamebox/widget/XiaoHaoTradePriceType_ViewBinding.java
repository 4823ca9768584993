/*
 * Binds XiaoHaoTradePriceType's two views for ButterKnife: the constructor finds them in source by
 * id and stores them in the target's fields, and unbind nulls those fields and drops the target.
 */
package com.a3733.gamebox.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.xyzx.zxsq.R;

public class XiaoHaoTradePriceType_ViewBinding implements Unbinder {
  public XiaoHaoTradePriceType target;

  @UiThread
  public XiaoHaoTradePriceType_ViewBinding(XiaoHaoTradePriceType target, View source) {
    this.target = target;

    // The Required lookups fail with the quoted field name if the id is absent from source.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.rvXiaoHaoGameType = Utils.findRequiredViewAsType(source, R.id.rvXiaoHaoGameType, "field 'rvXiaoHaoGameType'", HMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoTradePriceType target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.rvXiaoHaoGameType = null;
  }
}
