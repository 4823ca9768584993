/*
 * Copies the pop-up's image and close-icon views from an inflated InterstitialActionView tree into
 * its fields, and clears them again later. The constructor finds both views by id under source,
 * and unbind nulls them. Because the target is dropped on the first unbind, any later call throws.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class InterstitialActionView_ViewBinding implements Unbinder {
    public InterstitialActionView target;

    @UiThread
    public InterstitialActionView_ViewBinding(InterstitialActionView target, View source) {
        this.target = target;

        // Throws an exception naming the quoted field if no ImageView with this id is found under
        // source.
        target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'ivAdImage'", ImageView.class);
        target.ivAdClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'ivAdClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterstitialActionView target = this.target;
        // A repeated unbind fails here after the first call has cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdImage = null;
        target.ivAdClose = null;
    }
}
