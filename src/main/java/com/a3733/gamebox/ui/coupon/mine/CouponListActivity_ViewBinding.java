/*
 * Connects CouponListActivity's bound fields to views found under source, failing at once if any
 * id is missing. Taps on tvTip and rlXiaoHao are forwarded to target.onClick through debouncing
 * listeners, and unbind undoes both.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  public CouponListActivity target;

  public View tvTipView;
  public View rlXiaoHaoView;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    // target is kept so unbind can clear its fields; the quoted strings only name the field in the
    // error raised for a missing view.
    this.target = target;

    target.layoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'");
    target.rvContainer = Utils.findRequiredView(source, R.id.rvContainer, "field 'rvContainer'");
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.btnDesc = Utils.findRequiredView(source, R.id.btnDesc, "field 'btnDesc'");
    target.clWeekMonth = Utils.findRequiredView(source, R.id.clWeekMonth, "field 'clWeekMonth'");
    target.tvAllReceive = Utils.findRequiredViewAsType(source, R.id.tvAllReceive, "field 'tvAllReceive'", RadiusTextView.class);
    target.llAllReceive = Utils.findRequiredViewAsType(source, R.id.llAllReceive, "field 'llAllReceive'", LinearLayout.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    // tvTip is looked up once as a plain View, kept in tvTipView so its listener can be removed
    // later, and cast to TextView for the field.
    View tipView = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(tipView, R.id.tvTip,
        "field 'tvTip'", TextView.class);
    this.tvTipView = tipView;
    // The debouncing listener drops taps that arrive before the previous tap's debounce has reset,
    // ahead of onClick's own isFastClick check.
    tvTipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao,
        "field 'tvXiaoHao'", TextView.class);
    // rlXiaoHao gets the same treatment as tvTip.
    View xiaoHaoView = Utils.findRequiredView(source, R.id.rlXiaoHao, "field 'rlXiaoHao' and method 'onClick'");
    target.rlXiaoHao = Utils.castView(xiaoHaoView,
        R.id.rlXiaoHao, "field 'rlXiaoHao'", RelativeLayout.class);
    this.rlXiaoHaoView = xiaoHaoView;
    rlXiaoHaoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    // A second unbind throws; target is nulled before the fields so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.rvContainer = null;
    target.ivClose = null;
    target.btnDesc = null;
    target.clWeekMonth = null;
    target.tvAllReceive = null;
    target.llAllReceive = null;
    target.viewStatusBar = null;
    target.tvTip = null;
    target.tvXiaoHao = null;
    target.rlXiaoHao = null;

    // Removing the listeners stops the views from holding references to the activity.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    rlXiaoHaoView.setOnClickListener(null);
    rlXiaoHaoView = null;
  }
}
