/*
 * Binds the single text view of XiaoHaoTradePriceTypeAdapter.XiaoHaoGameTypeHolder by id from a
 * source view, and clears it on unbind. The lookup is required, so a layout without a TextView
 * under that id fails when the holder is built. unbind throws if it is called a second time.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/** @noinspection ALL*/
public class XiaoHaoTradePriceTypeAdapter$XiaoHaoGameTypeHolder_ViewBinding implements Unbinder {
  public XiaoHaoTradePriceTypeAdapter.XiaoHaoGameTypeHolder target;

  @UiThread
  public XiaoHaoTradePriceTypeAdapter$XiaoHaoGameTypeHolder_ViewBinding(
      XiaoHaoTradePriceTypeAdapter.XiaoHaoGameTypeHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoTradePriceTypeAdapter.XiaoHaoGameTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the guard above.
    this.target = null;

    target.tvContent = null;
  }
}
