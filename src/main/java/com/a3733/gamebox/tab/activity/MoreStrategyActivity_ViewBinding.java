/*
 * Looks up the header, game-info and tag views in the given root and assigns them to the
 * activity's fields, and unbind clears them again so the activity no longer holds those views.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.ui.StrategyTagView;
import com.a3733.gamebox.widget.GameInfoHeaderView;
import com.xyzx.zxsq.R;

public class MoreStrategyActivity_ViewBinding implements Unbinder {
    public MoreStrategyActivity activity;

    @UiThread
    public MoreStrategyActivity_ViewBinding(MoreStrategyActivity activity, View source) {
        this.activity = activity;
        // Each lookup requires the view to exist and be of the given type, naming the field in the
        // failure message.
        activity.viewHeader = Utils.findRequiredViewAsType(source, R.id.viewHeader, "field 'viewHeader'", RecyclerViewHeader.class);
        activity.viewGameInfo = Utils.findRequiredViewAsType(source, R.id.viewGameInfo, "field 'viewGameInfo'", GameInfoHeaderView.class);
        activity.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", StrategyTagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreStrategyActivity activity = this.activity;
        // A second unbind finds the activity reference already cleared and throws instead of
        // silently doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.viewHeader = null;
        activity.viewGameInfo = null;
        activity.tagView = null;
    }
}
