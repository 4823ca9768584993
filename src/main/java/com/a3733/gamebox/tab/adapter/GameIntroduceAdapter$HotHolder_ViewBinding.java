/*
 * Connects a GameIntroduceAdapter.HotHolder to the views of its row. The constructor looks up
 * three views under the given source view and writes them into the holder's fields. unbind clears
 * those fields and this binding's target, and it may run only once.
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

public class GameIntroduceAdapter$HotHolder_ViewBinding implements Unbinder {
    public GameIntroduceAdapter.HotHolder target;

    @UiThread
    public GameIntroduceAdapter$HotHolder_ViewBinding(GameIntroduceAdapter.HotHolder target, View source) {
        this.target = target;

        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", HMRecyclerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameIntroduceAdapter.HotHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderTitle = null;
        target.mRecyclerView = null;
        target.tvMore = null;
    }
}
