/*
 * Base holder that keeps a RecyclerView.Adapter reference through a getter and setter; its onBind
 * does nothing, so a subclass supplies the binding.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseViewHolder;

public class RecyclerItemVideoBaseHolder extends HMBaseViewHolder {

    /**
     * Null until setRecyclerBaseAdapter is called; the constructor does not set it.
     */
    public RecyclerView.Adapter adapter;

    public RecyclerItemVideoBaseHolder(final View view) {
        super(view);
    }

    public RecyclerView.Adapter getRecyclerBaseAdapter() {
        return adapter;
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBind(int position) {

    }
}
