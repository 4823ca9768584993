/*
 * Connects UpPageActivity's four header fields (ivAvatar, tvNickname, tvIp and tvFocus) to the
 * views found by id and type in source, and unbind sets them back to null.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UpPageActivity_ViewBinding implements Unbinder {
    public UpPageActivity target;

    @UiThread
    public UpPageActivity_ViewBinding(UpPageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the error names the field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind throw
        // IllegalStateException instead of clearing the fields again.
        UpPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvIp = null;
        target.tvFocus = null;
    }
}
