/*
 * Fills tvTitle and tagGroup of HomeDownActGirdItemLayout from its inflated layout and clears them
 * again. The constructor finds both views by id and fails if either is absent or has the wrong
 * type. unbind nulls both fields and the target, so it can succeed only once.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class HomeDownActGirdItemLayout_ViewBinding implements Unbinder {
    private HomeDownActGirdItemLayout target;

    @UiThread
    public HomeDownActGirdItemLayout_ViewBinding(HomeDownActGirdItemLayout target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDownActGirdItemLayout target = this.target;
        // Because target is cleared just after this check, a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tagGroup = null;
    }
}
