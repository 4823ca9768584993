/*
 * Binds UserAuthenticationDialog's camera and gallery rows to views under the source root after
 * the base binding, and nulls them in unbind before the base unbind runs.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserAuthenticationDialog_ViewBinding extends BaseDialog_ViewBinding {
    public UserAuthenticationDialog target;

    @UiThread
    public UserAuthenticationDialog_ViewBinding(UserAuthenticationDialog target, View source) {
        super(target, source);

        this.target = target;

        target.llCamera = Utils.findRequiredViewAsType(source, R.id.llCamera, "field 'llCamera'", LinearLayout.class);
        target.llGallery = Utils.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UserAuthenticationDialog target = this.target;
        // A repeated unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCamera = null;
        target.llGallery = null;

        super.unbind();
    }
}
