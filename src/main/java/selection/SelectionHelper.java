package selection;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;

/**
 * Selection state of a list adapter whose items keep their own selected flag: single mode keeps
 * at most one item selected, multi mode any number. Changes redraw the list and are reported to
 * the listener.
 */
public class SelectionHelper<T extends SelectionHelper.Selectable> {

    /** An item that remembers whether it is selected. */
    public interface Selectable {
        boolean isSelected();

        void setSelected(boolean selected);
    }

    /** Told when an item becomes selected or goes back to normal. */
    public interface OnSelectListener<T> {
        void onSelected(int position, T item);

        void onNormal(int position, T item);
    }

    public enum SelectMode {
        SINGLE, MULTI
    }

    /**
     * The selected flags live on the items, so a selection follows an item, not its position.
     */
    private final HMBaseAdapter<T> mAdapter;
    private SelectMode mSelectMode = SelectMode.SINGLE;
    private OnSelectListener<T> mListener;

    public SelectionHelper(HMBaseAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * Switching to SINGLE keeps existing selections; only the next select call clears the others.
     */
    public void setSelectMode(SelectMode mode) {
        mSelectMode = mode;
    }

    public void setSelectListener(OnSelectListener<T> listener) {
        mListener = listener;
    }

    public boolean isSelected(int position) {
        T item = itemAt(position);
        return item != null && item.isSelected();
    }

    /** Selects or unselects the item at the position; in single mode selecting clears the others. */
    public void select(int position, boolean selected) {
        T item = itemAt(position);
        // An out-of-range position or a null item does nothing, not even a redraw.
        if (item == null) {
            return;
        }
        // The others are unselected first, each reporting onNormal, before the new item's
        // onSelected.
        if (selected && mSelectMode == SelectMode.SINGLE) {
            List<T> items = mAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                T other = items.get(i);
                if (i != position && other != null && other.isSelected()) {
                    change(i, other, false);
                }
            }
        }
        // Reported even when the item already has that state.
        change(position, item, selected);
        mAdapter.notifyDataSetChanged();
    }

    public void setSelected(T item, boolean selected) {
        // indexOf finds the first equal item; an item not in the list gives -1 and is ignored.
        select(mAdapter.getItems().indexOf(item), selected);
    }

    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (T item : mAdapter.getItems()) {
            if (item != null && item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    private void change(int position, T item, boolean selected) {
        item.setSelected(selected);
        if (mListener != null) {
            if (selected) {
                mListener.onSelected(position, item);
            } else {
                mListener.onNormal(position, item);
            }
        }
    }

    private T itemAt(int position) {
        List<T> items = mAdapter.getItems();
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
