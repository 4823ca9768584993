/*
 * Binds the eleven views of a coupon row onto the fields of CouponNewAdapter.Holder and clears
 * them again on unbind. The constructor looks up each view by id inside the inflated row and
 * checks it against the field's type. unbind drops its own holder reference before nulling every
 * field, so a second call fails loudly instead of doing nothing.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CouponNewAdapter$Holder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields get filled; unbind sets it to null, and that null is also what marks the
     * binding as already cleared.
     */
    public CouponNewAdapter.Holder target;

    @UiThread
    public CouponNewAdapter$Holder_ViewBinding(CouponNewAdapter.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is of
        // another type, so the layout must contain every one of these ids; the quoted field name
        // is what shows up in that error.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
        target.ivCouponFinish = Utils.findRequiredViewAsType(source, R.id.ivCouponFinish, "field 'ivCouponFinish'", ImageView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.tvXhCanUse = Utils.findRequiredViewAsType(source, R.id.tvXhCanUse, "field 'tvXhCanUse'", TextView.class);
        target.tvFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.tvFirstReceiveCoupon, "field 'tvFirstReceiveCoupon'", TextView.class);
        target.tvSvipTip = Utils.findRequiredViewAsType(source, R.id.tvSvipTip, "field 'tvSvipTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponNewAdapter.Holder target = this.target;
        // Guards against unbinding twice, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItem = null;
        target.tvYuan = null;
        target.tvMoney = null;
        target.tvReachMoney = null;
        target.tvRemark = null;
        target.tvPeriod = null;
        target.ivCouponFinish = null;
        target.tvAction = null;
        target.tvXhCanUse = null;
        target.tvFirstReceiveCoupon = null;
        target.tvSvipTip = null;
    }
}
