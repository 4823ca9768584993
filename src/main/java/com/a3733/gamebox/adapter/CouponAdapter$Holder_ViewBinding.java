/*
 * Connects the twelve views of a coupon row to the fields of CouponAdapter.Holder and releases
 * them again. The constructor finds each view by id in the source view and assigns it to the
 * matching holder field. unbind clears the stored target and then every one of those fields. A
 * binding instance can be unbound only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

public class CouponAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private CouponAdapter.Holder target;

  @UiThread
  public CouponAdapter$Holder_ViewBinding(CouponAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails at once if item_coupon_common lacks the id or the view is not of the named
    // class; the quoted field name is used in that error message.
    target.llSvipLayout = Utils.findRequiredViewAsType(source, R.id.llSvipLayout, "field 'llSvipLayout'", LinearLayout.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
    target.ivCouponUsed = Utils.findRequiredViewAsType(source, R.id.ivCouponUsed, "field 'ivCouponUsed'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    // btnAction is looked up as the app's RadiusTextView, so the layout must declare that class
    // for this id.
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", RadiusTextView.class);
    target.rlCouponLayout = Utils.findRequiredViewAsType(source, R.id.rlCouponLayout, "field 'rlCouponLayout'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.Holder target = this.target;
    // The target is copied into a local before the field is nulled, so the views can still be
    // cleared through it afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSvipLayout = null;
    target.ivFirstReceiveCoupon = null;
    target.ivSvip = null;
    target.ivCouponUsed = null;
    target.tvMoney = null;
    target.tvYuan = null;
    target.tvTitle = null;
    target.tvReachMoney = null;
    target.tvPeriod = null;
    target.btnAction = null;
    target.rlCouponLayout = null;
    target.tvRemark = null;
  }
}
