/*
 * SpinnerAdapter built directly on the interface rather than on BaseAdapter. It keeps its own item
 * list and a DataSetObservable to tell the spinner when items change. Subclasses supply the views
 * and map a selected position through onItemSelected.
 */
package cn.melsavio.libraries.base;

import android.app.Activity;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class HMBaseSpinnerAdapter<T> implements SpinnerAdapter {

    public final String tag = getClass().getSimpleName();
    public List<T> items = new ArrayList<>();
    /**
     * Observers the spinner registers are notified through this whenever notifyDataSetChanged
     * runs.
     */
    public DataSetObservable dataSetObservable = new DataSetObservable();

    public Activity activity;

    public HMBaseSpinnerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addItem(T item) {
        // Unlike addItems, this does not notify observers.
        items.add(item);
    }

    public void addItems(List<T> items, boolean clear) {
        if (clear) {
            this.items.clear();
        }
        // A null list still triggers a notification, after clearing when clear is true.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    public abstract T onItemSelected(int position);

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
        // Ids are positions, so they change when items shift; hasStableIds returns false
        // accordingly.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type: every position reports type 0 out of a count of 1.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * 通知数据集观察者，数据集已经发生改变
     */
    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    public void setItems(List<T> items) {
        addItems(items, true);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

}
