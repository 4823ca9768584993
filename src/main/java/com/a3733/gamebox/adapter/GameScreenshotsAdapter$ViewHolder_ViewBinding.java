/*
 * Looks up the four views of a screenshot row by id and stores them in the holder's fields,
 * failing if any required view is absent from the inflated layout. Unbind later nulls every field
 * so the holder stops referencing the views.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameScreenshotsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GameScreenshotsAdapter.ViewHolder target;

    @UiThread
    public GameScreenshotsAdapter$ViewHolder_ViewBinding(GameScreenshotsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.paddingLeft = Utils.findRequiredView(source, R.id.paddingLeft, "field 'paddingLeft'");
        target.paddingRight = Utils.findRequiredView(source, R.id.paddingRight, "field 'paddingRight'");
        // Only imageView is cast to a concrete type; the padding views and layoutItem are kept as
        // plain View, since the adapter only toggles their visibility or listens for clicks.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GameScreenshotsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paddingLeft = null;
        target.paddingRight = null;
        target.imageView = null;
        target.layoutItem = null;
    }
}
