/*
 * Puts the title, description, coupon list, close icon and claim button of an inflated coupon
 * layout into a GetCouponDialog's fields, and nulls them on unbind. A missing id, or a view of the
 * wrong type, throws at lookup time. The list must be an HMRecyclerView for the cast to succeed.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.xyzx.zxsq.R;

public class GetCouponDialog_ViewBinding implements Unbinder {
  public GetCouponDialog target;

  @UiThread
  public GetCouponDialog_ViewBinding(GetCouponDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btnGet, "field 'btnGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponDialog target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.recyclerView = null;
    target.ivClose = null;
    target.btnGet = null;
  }
}
