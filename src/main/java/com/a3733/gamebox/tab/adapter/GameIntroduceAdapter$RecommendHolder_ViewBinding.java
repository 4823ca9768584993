/*
 * Binds the header title and nested HMRecyclerView of a GameIntroduceAdapter.RecommendHolder to
 * views found under its row, and unbind later releases them.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.xyzx.zxsq.R;

public class GameIntroduceAdapter$RecommendHolder_ViewBinding implements Unbinder {
    public GameIntroduceAdapter.RecommendHolder target;

    @UiThread
    public GameIntroduceAdapter$RecommendHolder_ViewBinding(GameIntroduceAdapter.RecommendHolder target, View source) {
        this.target = target;

        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
        // The field mRecyclerView is filled from the view with id rv. The id and the field name
        // differ, so renaming either one must keep this mapping.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", HMRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameIntroduceAdapter.RecommendHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw.
        this.target = null;

        target.tvHeaderTitle = null;
        target.mRecyclerView = null;
    }
}
