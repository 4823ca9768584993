/*
 * Fills the header title and body text fields of a GameIntroduceAdapter.IntroHolder from its row
 * view, and unbind clears them again.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameIntroduceAdapter$IntroHolder_ViewBinding implements Unbinder {
    public GameIntroduceAdapter.IntroHolder target;

    @UiThread
    public GameIntroduceAdapter$IntroHolder_ViewBinding(GameIntroduceAdapter.IntroHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view found is not a TextView, so a
        // layout without both ids cannot build this holder.
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameIntroduceAdapter.IntroHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderTitle = null;
        target.tv = null;
    }
}
