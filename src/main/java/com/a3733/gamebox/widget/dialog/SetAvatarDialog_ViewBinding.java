/*
 * Binds the camera and gallery rows of a SetAvatarDialog on top of the views that
 * BaseDialog_ViewBinding binds. It clears them on unbind, throwing if called a second time.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class SetAvatarDialog_ViewBinding extends BaseDialog_ViewBinding {
    public SetAvatarDialog target;

    @UiThread
    public SetAvatarDialog_ViewBinding(SetAvatarDialog target, View source) {
        super(target, source);
        this.target = target;

        target.llCamera = Utils.findRequiredViewAsType(source, R.id.llCamera, "field 'llCamera'", LinearLayout.class);
        target.llGallery = Utils.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SetAvatarDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCamera = null;
        target.llGallery = null;

        // The parent's unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
