/*
 * Links the eight view fields of CouponAllNewAdapter.CouponAllHolder to the views with matching
 * ids in an item layout, and unlinks them in unbind, which can succeed only once.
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

import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

public class CouponAllNewAdapter$CouponAllHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null here makes a repeated unbind throw.
     */
    public CouponAllNewAdapter.CouponAllHolder holder;

    @UiThread
    public CouponAllNewAdapter$CouponAllHolder_ViewBinding(CouponAllNewAdapter.CouponAllHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws when the id is missing under source or belongs to a different view
        // class, and the field name appears in the message. A layout lacking any of these ids
        // therefore fails as soon as the holder is built.
        holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        holder.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
        holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        holder.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", RadiusTextView.class);
        holder.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
        holder.tvSvip = Utils.findRequiredViewAsType(source, R.id.tvSvip, "field 'tvSvip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponAllNewAdapter.CouponAllHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so a second call fails at the check above.
        this.holder = null;

        // Nulling the fields lets the item views be released even while the holder object lives
        // on.
        holder.rootLayout = null;
        holder.ivGameIcon = null;
        holder.tvMoney = null;
        holder.tvReachMoney = null;
        holder.tvRemark = null;
        holder.btnAction = null;
        holder.ivFirstReceiveCoupon = null;
        holder.tvSvip = null;
    }
}
