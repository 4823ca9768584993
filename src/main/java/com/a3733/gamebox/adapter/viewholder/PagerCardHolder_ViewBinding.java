/*
 * Connects PagerCardHolder's header tag and ViewPager fields to views in the inflated row by id,
 * and nulls them on unbind.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.IndexTagView;
import com.xyzx.zxsq.R;

public class PagerCardHolder_ViewBinding implements Unbinder {
    public PagerCardHolder holder;

    @UiThread
    public PagerCardHolder_ViewBinding(PagerCardHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is missing under source or the view has another type,
        // naming the field in the message.
        holder.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
        holder.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagerCardHolder holder = this.holder;
        // A second unbind throws IllegalStateException because the holder reference is already
        // null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvHeaderTag = null;
        holder.pager = null;
    }
}
