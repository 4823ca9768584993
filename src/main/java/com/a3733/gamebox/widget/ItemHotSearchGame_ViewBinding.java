/*
 * Copies the icon and title views of an inflated ItemHotSearchGame into its fields, and clears
 * them again later. The constructor finds both views by id under source, and unbind nulls them.
 * Because the target is dropped on the first unbind, any later call throws.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ItemHotSearchGame_ViewBinding implements Unbinder {
    public ItemHotSearchGame target;

    @UiThread
    public ItemHotSearchGame_ViewBinding(ItemHotSearchGame target, View source) {
        this.target = target;

        // Throws an exception naming the quoted field if this id is not found under source.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemHotSearchGame target = this.target;
        // A second unbind fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
    }
}
