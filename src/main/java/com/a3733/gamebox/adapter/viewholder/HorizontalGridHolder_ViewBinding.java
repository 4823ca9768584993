/*
 * Connects HorizontalGridHolder's header container, header tag, divider line, more button and game
 * layout fields to views in the inflated row by id, and nulls them all on unbind.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.xyzx.zxsq.R;

public class HorizontalGridHolder_ViewBinding implements Unbinder {
    public HorizontalGridHolder holder;

    @UiThread
    public HorizontalGridHolder_ViewBinding(HorizontalGridHolder holder, View source) {
        this.holder = holder;

        // layoutHeader and line are looked up as plain Views with no type check; the others must
        // match their stated types or the lookup throws, naming the field in the message.
        holder.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
        holder.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
        holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        holder.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", TextView.class);
        holder.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalGridHolder holder = this.holder;
        // Clearing twice throws IllegalStateException; the holder reference is nulled before the
        // fields, so a repeat call is caught rather than silently ignored.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.layoutHeader = null;
        holder.tvHeaderTag = null;
        holder.line = null;
        holder.btnMore = null;
        holder.subscribeLayout = null;
    }
}
