/*
 * Connects each view field of MyOrderDetailActivity to the view with the matching id under a root
 * view, and later clears those fields. The constructor resolves and assigns every field, and
 * unbind reverses it once.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * Implements Unbinder so the owner can release the view references after the screen is torn down.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound target; null marks that unbind has already run.
   */
  public MyOrderDetailActivity activity;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.activity = target;

    // The order of these assignments does not matter, because each one looks up an independent id.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvPayPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPayPriceTip, "field 'tvPayPriceTip'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvRefundPriceTip = Utils.findRequiredViewAsType(source, R.id.tvRefundPriceTip, "field 'tvRefundPriceTip'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tvRefundPrice, "field 'tvRefundPrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvOrderNoTip = Utils.findRequiredViewAsType(source, R.id.tvOrderNoTip, "field 'tvOrderNoTip'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTimeCreateTip = Utils.findRequiredViewAsType(source, R.id.tvOrderTimeCreateTip, "field 'tvOrderTimeCreateTip'", TextView.class);
    target.tvOrderTimeCreate = Utils.findRequiredViewAsType(source, R.id.tvOrderTimeCreate, "field 'tvOrderTimeCreate'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tvTimeTip, "field 'tvTimeTip'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tvUpdateTime, "field 'tvUpdateTime'", TextView.class);
    target.tvPayTypeTip = Utils.findRequiredViewAsType(source, R.id.tvPayTypeTip, "field 'tvPayTypeTip'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvRefundTimeTip = Utils.findRequiredViewAsType(source, R.id.tvRefundTimeTip, "field 'tvRefundTimeTip'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tvRefundTime, "field 'tvRefundTime'", TextView.class);
  }

  /**
   * Calling this a second time throws, because the first call clears the stored target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails at the check above.
    this.activity = null;

    // Nulling each field drops the activity's references to the views; any handler that runs after
    // this would find them null.
    target.ivBack = null;
    target.tvMore = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvOriginalPrice = null;
    target.tvTips = null;
    target.tvPayPriceTip = null;
    target.tvPayPrice = null;
    target.tvRefundPriceTip = null;
    target.tvRefundPrice = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.llBtn = null;
    target.tvOrderNoTip = null;
    target.tvOrderNo = null;
    target.tvOrderTimeCreateTip = null;
    target.tvOrderTimeCreate = null;
    target.tvTimeTip = null;
    target.tvUpdateTime = null;
    target.tvPayTypeTip = null;
    target.tvPayType = null;
    target.tvRefundTimeTip = null;
    target.tvRefundTime = null;
  }
}
