/*
 * Connects TopicHolder's title, thumbnail and game layout fields to views in the inflated row by
 * id, and nulls them on unbind.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.xyzx.zxsq.R;

public class TopicHolder_ViewBinding implements Unbinder {
    public TopicHolder holder;

    @UiThread
    public TopicHolder_ViewBinding(TopicHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is missing under source or the view is not of the stated
        // type, naming the field in the message.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        holder.gameLayout = Utils.findRequiredViewAsType(source, R.id.gameLayout, "field 'gameLayout'", GameSubscribeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicHolder holder = this.holder;
        // Calling unbind a second time throws IllegalStateException, since the holder reference
        // was nulled on the first call.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvTitle = null;
        holder.ivThumb = null;
        holder.gameLayout = null;
    }
}
