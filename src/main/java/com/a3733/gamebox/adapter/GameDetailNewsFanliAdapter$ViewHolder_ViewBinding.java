/*
 * Binds the ViewHolder's title text and its LinearLayout container to views in the row. unbind
 * nulls both after checking that the binding is still live, so a second unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameDetailNewsFanliAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameDetailNewsFanliAdapter.ViewHolder target;

    @UiThread
    public GameDetailNewsFanliAdapter$ViewHolder_ViewBinding(GameDetailNewsFanliAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // layoutContainer must be a LinearLayout in the layout, since onBind adds one child view
        // per sub-news item into it.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailNewsFanliAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.layoutContainer = null;
    }
}
