/*
 * ButterKnife binding for WelcomeActivity. The constructor finds the pager and the indicator row
 * in the inflated layout and stores them in the activity's fields, and unbind nulls them.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * WelcomeActivity 的 ViewBinding，基于 ButterKnife，用于绑定布局中的 View。
 */
public class WelcomeActivity_ViewBinding implements Unbinder {

    public WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        // target doubles as the bound flag: after the first unbind it is null, and any further
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
    }
}
