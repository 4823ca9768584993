/*
 * List-backed BaseAdapter whose item ids are positions; subclasses supply getView.
 */
package cn.melsavio.libraries.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class HMBaseListAdapter<T> extends BaseAdapter {

    public List<T> items = new ArrayList<>();

    /**
     * Does not notify observers; call notifyDataSetChanged after a batch of addItem calls.
     */
    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(List<T> items, boolean isClear) {
        if (isClear) {
            this.items.clear();
        }
        // A null list only clears (when isClear is set) or leaves items unchanged, and observers
        // are still notified.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItems(List<T> items) {
        addItems(items, true);
    }
}
