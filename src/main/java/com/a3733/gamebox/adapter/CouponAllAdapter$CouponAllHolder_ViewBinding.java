/*
 * Connects each view field of a CouponAllAdapter.CouponAllHolder to the view with the matching id
 * inside an item layout, and later drops those links. The constructor looks up eleven views under
 * source and assigns them to the holder. unbind clears the holder reference and every field, and
 * can succeed only once per binding object.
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

public class CouponAllAdapter$CouponAllHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object fills. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    public CouponAllAdapter.CouponAllHolder holder;

    @UiThread
    public CouponAllAdapter$CouponAllHolder_ViewBinding(CouponAllAdapter.CouponAllHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class. The quoted field name goes into that error message, so a layout missing any of
        // these ids fails when the holder is created, not when it is bound.
        holder.llSvipLayout = Utils.findRequiredViewAsType(source, R.id.llSvipLayout, "field 'llSvipLayout'", LinearLayout.class);
        holder.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
        holder.ivCouponUsed = Utils.findRequiredViewAsType(source, R.id.ivCouponUsed, "field 'ivCouponUsed'", ImageView.class);
        holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        holder.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
        holder.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
        holder.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", RadiusTextView.class);
        holder.rlCouponLayout = Utils.findRequiredViewAsType(source, R.id.rlCouponLayout, "field 'rlCouponLayout'", RelativeLayout.class);
        holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponAllAdapter.CouponAllHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind stops at the null check above and
        // throws.
        this.holder = null;

        // Nulls each view field so the holder no longer keeps the item's views reachable.
        holder.llSvipLayout = null;
        holder.ivSvip = null;
        holder.ivCouponUsed = null;
        holder.tvMoney = null;
        holder.tvYuan = null;
        holder.tvTitle = null;
        holder.tvReachMoney = null;
        holder.tvPeriod = null;
        holder.btnAction = null;
        holder.rlCouponLayout = null;
        holder.tvRemark = null;
    }
}
