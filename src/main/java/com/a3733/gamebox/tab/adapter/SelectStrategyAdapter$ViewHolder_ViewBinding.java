/*
 * Binds the icon, check mark and title views of a SelectStrategyAdapter.ViewHolder from its row
 * view. unbind clears them and the target, and throws if it is called a second time.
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

public class SelectStrategyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectStrategyAdapter.ViewHolder target;

    @UiThread
    public SelectStrategyAdapter$ViewHolder_ViewBinding(SelectStrategyAdapter.ViewHolder target, View source) {
        this.target = target;

        // ivCheck must be an ImageView because the holder swaps its drawable to show selection.
        // Any required id missing from the layout makes the constructor throw.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStrategyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.ivCheck = null;
        target.tvTitle = null;
    }
}
