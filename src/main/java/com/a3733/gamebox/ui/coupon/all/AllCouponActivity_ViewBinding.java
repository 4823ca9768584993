/*
 * Binds AllCouponActivity's top background image to its ivTopBg field and clears it on unbind. A
 * missing or wrongly typed view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class AllCouponActivity_ViewBinding implements Unbinder {
    public AllCouponActivity target;

    @UiThread
    public AllCouponActivity_ViewBinding(AllCouponActivity target, View source) {
        this.target = target;

        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBg = null;
    }
}
