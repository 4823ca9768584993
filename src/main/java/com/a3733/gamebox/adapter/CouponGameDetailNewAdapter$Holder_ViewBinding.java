/*
 * Connects the Holder's view fields to the views of one inflated item row and later detaches them.
 * The constructor looks up each id in the source view, checks its class and stores the view on the
 * target. unbind clears the same thirteen fields and drops the target, so it can succeed only once
 * per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CouponGameDetailNewAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  public CouponGameDetailNewAdapter.Holder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, and
   * names the quoted field in the message, so a layout change that drops or retypes one of these
   * views fails here, when the holder is created.
   */
  @UiThread
  public CouponGameDetailNewAdapter$Holder_ViewBinding(CouponGameDetailNewAdapter.Holder target,
      View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.tvFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.tvFirstReceiveCoupon, "field 'tvFirstReceiveCoupon'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvSvipTip = Utils.findRequiredViewAsType(source, R.id.tvSvipTip, "field 'tvSvipTip'", TextView.class);
    target.ivCouponFinish = Utils.findRequiredViewAsType(source, R.id.ivCouponFinish, "field 'ivCouponFinish'", ImageView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGameDetailNewAdapter.Holder target = this.target;
    // A second call finds target null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvYuan = null;
    target.tvMoney = null;
    target.tvReachMoney = null;
    target.tvFirstReceiveCoupon = null;
    target.tvRemark = null;
    target.tvPeriod = null;
    target.tvAction = null;
    target.tvSvipTip = null;
    target.ivCouponFinish = null;
    target.llProgress = null;
    target.progressBar = null;
    target.tvRemain = null;
  }
}
