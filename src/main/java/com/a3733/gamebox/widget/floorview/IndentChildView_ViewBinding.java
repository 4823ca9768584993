/*
 * Resolves the five color resources bound on IndentChildView into its int fields through
 * ContextCompat, using the view's context. Nothing else is bound, so unbind has nothing to
 * release.
 */
package com.a3733.gamebox.widget.floorview;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.xyzx.zxsq.R;

public class IndentChildView_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public IndentChildView_ViewBinding(IndentChildView target, View source) {
        // Delegates to the context constructor using the source view's context.
        this(target, source.getContext());
    }

    @UiThread
    public IndentChildView_ViewBinding(IndentChildView target, Context context) {
        target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        target.red_normal = ContextCompat.getColor(context, R.color.red_normal);
        target.gray50 = ContextCompat.getColor(context, R.color.gray50);
        target.gray160 = ContextCompat.getColor(context, R.color.gray160);
        target.gray245 = ContextCompat.getColor(context, R.color.gray245);
    }

    @Override
    @CallSuper
    public void unbind() {}
}
