/*
 * Binds the icon and name views of a MyStrategyAdapter.ViewHolder from its row view, and unbind
 * later drops both references.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MyStrategyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyStrategyAdapter.ViewHolder target;

    @UiThread
    public MyStrategyAdapter$ViewHolder_ViewBinding(MyStrategyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups throw when an id is missing or the found view has another type, so the row
        // layout must contain an ImageView ivIcon and a TextView tvName.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStrategyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
    }
}
