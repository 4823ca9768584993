/*
 * Copies view references from an inflated HomePageRoleTradingLayout tree into the layout's own
 * fields, and clears them again later. The constructor looks up each view by resource id under the
 * given source view and assigns it to the target. unbind sets the same six fields back to null.
 * The first unbind call drops the target reference, so any later call throws instead of clearing
 * twice.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class HomePageRoleTradingLayout_ViewBinding implements Unbinder {
    public HomePageRoleTradingLayout target;

    @UiThread
    public HomePageRoleTradingLayout_ViewBinding(HomePageRoleTradingLayout target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws an exception that names the quoted field if
        // no view with this id exists under source.
        target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
        // llMore is stored as a plain View, so it is not checked against a narrower type.
        target.llMore = Utils.findRequiredView(source, R.id.llMore, "field 'llMore'");
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageRoleTradingLayout target = this.target;
        // A second unbind fails here because the target was already set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRoot = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvSum = null;
        target.llMore = null;
        target.tagGroup = null;
    }
}
