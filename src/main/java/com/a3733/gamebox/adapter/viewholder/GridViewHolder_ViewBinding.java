/*
 * Connects GridViewHolder's header tag, more button and tag group fields to the views in an
 * inflated row by looking each one up by id under source, and clears them again on unbind.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.widget.IndexTagView;
import com.xyzx.zxsq.R;

public class GridViewHolder_ViewBinding implements Unbinder {
    public GridViewHolder holder;

    @UiThread
    public GridViewHolder_ViewBinding(GridViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is absent from source or the view is not of the named type,
        // naming the field in the message.
        holder.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
        holder.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", TextView.class);
        holder.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridViewHolder holder = this.holder;
        // A second unbind throws; the holder reference is dropped before the fields are cleared,
        // so the fields are cleared exactly once.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvHeaderTag = null;
        holder.btnMore = null;
        holder.tagGroup = null;
    }
}
