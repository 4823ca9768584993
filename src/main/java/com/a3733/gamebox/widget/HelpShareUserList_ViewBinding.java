/*
 * Fills the two view fields of HelpShareUserList from an inflated layout and clears them again.
 * The constructor looks up rootLayout and tagGroup by id and fails if either is missing or has the
 * wrong type. unbind nulls both fields and can succeed only once.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class HelpShareUserList_ViewBinding implements Unbinder {
    private HelpShareUserList target;

    @UiThread
    public HelpShareUserList_ViewBinding(HelpShareUserList target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpShareUserList target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.tagGroup = null;
    }
}
