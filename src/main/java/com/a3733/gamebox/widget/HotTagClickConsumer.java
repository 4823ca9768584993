/*
 * Forwards a throttled hot-tag click to the listener held by HotCateCallback, passing the clicked
 * view and the title at its position.
 */
package com.a3733.gamebox.widget;

import com.a3733.gamebox.bean.JBeanGameCateNav;

import io.reactivex.functions.Consumer;

public class HotTagClickConsumer implements Consumer<Object> {
    public final HotTagAdapter adapter;
    public final RadiusTextView view;
    public final int position;

    public HotTagClickConsumer(HotTagAdapter adapter, RadiusTextView view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (adapter.callback.listener != null) {
            // The title is read from the adapter's list at click time, not when the view was
            // built.
            adapter.callback.listener.onTagClick(view, ((JBeanGameCateNav.CateThemeBean) adapter.keyList.get(position)).getTitle());
        }
    }
}
