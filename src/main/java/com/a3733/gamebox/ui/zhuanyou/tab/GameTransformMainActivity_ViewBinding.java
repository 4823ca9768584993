/*
 * Binds GameTransformMainActivity's six views, looked up by id in the given root, to the
 * activity's fields, and clears them in unbind, which may run only once. The search box bound here
 * gets its text watcher from the activity, not from this class.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.xyzx.zxsq.R;

public class GameTransformMainActivity_ViewBinding implements Unbinder {
    public GameTransformMainActivity target;

    @UiThread
    public GameTransformMainActivity_ViewBinding(GameTransformMainActivity target, View source) {
        this.target = target;

        target.tvMyTransForm = Utils.findRequiredViewAsType(source, R.id.tvMyTransForm, "field 'tvMyTransForm'", TextView.class);
        target.tvTransformNum = Utils.findRequiredViewAsType(source, R.id.tvTransformNum, "field 'tvTransformNum'", TextView.class);
        target.tvWatchTransFormPoint = Utils.findRequiredViewAsType(source, R.id.tvWatchTransFormPoint, "field 'tvWatchTransFormPoint'", TextView.class);
        target.tvLoginToWatch = Utils.findRequiredViewAsType(source, R.id.tvLoginToWatch, "field 'tvLoginToWatch'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GameTransformMainActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once these fields are null, the activity's loadTransForm returns early because it checks
        // etSearch.
        target.tvMyTransForm = null;
        target.tvTransformNum = null;
        target.tvWatchTransFormPoint = null;
        target.tvLoginToWatch = null;
        target.etSearch = null;
        target.header = null;
    }
}
