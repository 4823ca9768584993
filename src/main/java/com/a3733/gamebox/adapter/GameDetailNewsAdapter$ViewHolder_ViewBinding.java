/*
 * Binds the six fields of GameDetailNewsAdapter.ViewHolder to views found by id in the row view,
 * and lets unbind clear them again. The constructor must run on the UI thread before the holder
 * touches its views. unbind works once per binding, because it drops the target reference before
 * nulling the fields.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameDetailNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameDetailNewsAdapter.ViewHolder target;

    @UiThread
    public GameDetailNewsAdapter$ViewHolder_ViewBinding(GameDetailNewsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or, for the typed variants, belongs to a view of
        // another class. The quoted string only names the field in that error.
        target.rlItem = Utils.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
        target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'time'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailNewsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlItem = null;
        target.title = null;
        target.tvLook = null;
        target.time = null;
        target.image = null;
        target.line = null;
    }
}
