/*
 * Copies view references from an inflated HomePageUpLayout tree into its title, subtitle, card
 * container and "more" fields, and clears them again later. The constructor finds each view by
 * resource id under source. unbind nulls the same four fields. The target reference is dropped on
 * the first unbind, so any later call throws.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomePageUpLayout_ViewBinding implements Unbinder {
    public HomePageUpLayout target;

    @UiThread
    public HomePageUpLayout_ViewBinding(HomePageUpLayout target, View source) {
        this.target = target;

        // If no view with this id exists under source, the lookup throws an exception naming the
        // quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.llPlayerRecommend = Utils.findRequiredViewAsType(source, R.id.llPlayerRecommend, "field 'llPlayerRecommend'", LinearLayout.class);
        target.llMore = Utils.findRequiredView(source, R.id.llMore, "field 'llMore'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageUpLayout target = this.target;
        // Throws on a repeat call because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.llPlayerRecommend = null;
        target.llMore = null;
    }
}
