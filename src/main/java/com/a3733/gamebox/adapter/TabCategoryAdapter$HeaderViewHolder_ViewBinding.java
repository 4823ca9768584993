/*
 * Looks up the header row's tag group inside a bound view and stores it on the holder, then clears
 * that reference on unbind so the holder stops pointing at the view.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class TabCategoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public TabCategoryAdapter.HeaderViewHolder target;

    @UiThread
    public TabCategoryAdapter$HeaderViewHolder_ViewBinding(TabCategoryAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // The lookup throws if R.id.tagGroup is absent or is not a TagGroup, and the quoted field
        // name appears in that error.
        target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabCategoryAdapter.HeaderViewHolder target = this.target;
        // Unbinding twice fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagGroup = null;
    }
}
