/*
 * Assigns the detail screen's views to the activity's fields and routes back-button clicks to
 * onClick, keeping that button so unbind can detach its listener. After unbind, the activity's
 * view fields are null and the back button has no listener.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
    public StrategyDetailActivity target;

    /**
     * Kept only so unbind can remove the listener it set.
     */
    public View backView;

    @UiThread
    public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing or wrongly typed view throws with the field name in
        // the message.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lvRecommend, "field 'lvRecommend'", ListView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        backView = view;
        // The debouncing listener sends a click to onClick, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyDetailActivity target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootView = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.lvRecommend = null;
        target.svContent = null;
        target.tvRecommend = null;

        // Removing the listener drops the listener's reference to the activity through target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
