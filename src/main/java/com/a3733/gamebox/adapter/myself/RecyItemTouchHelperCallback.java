/*
 * Supplies drag-to-reorder and swipe-to-remove for a RecyclerView backed by MySelfGridAdapter.
 * Items can only move while editMode is set through setEdit. A grid layout allows dragging in four
 * directions and no swipe, while other layouts allow vertical drag and horizontal swipe. onMove
 * shifts the dragged entry through the shared data list, and onSwiped removes it. While an item is
 * held, its view turns transparent and is scaled up to 1.2; on release it scales back to 1.0, and
 * clearView sets its background to white.
 */
package com.a3733.gamebox.adapter.myself;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public RecyclerView.Adapter adapter;
    /**
     * Stores the held item's view, because in the idle callback that follows release,
     * ItemTouchHelper passes a null viewHolder and the view must be scaled back from here.
     */
    public View selectedView;

    public boolean swipeEnabled;
    /**
     * Turns off long-press drag and also stops any item from being dropped at position 0 in
     * onMove.
     */
    public boolean longPressDragDisabled;
    public boolean editMode;

    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // With this constructor, swipe and long-press drag are both on.
        this.swipeEnabled = true;
        this.longPressDragDisabled = false;
    }

    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter, boolean swipeEnabled, boolean longPressDragDisabled) {
        this.adapter = adapter;
        this.swipeEnabled = swipeEnabled;
        this.longPressDragDisabled = longPressDragDisabled;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Sets back the white background that onSelectedChanged changed to transparent.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
    }

    /**
     * 允许左滑删除
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    public void setEdit(boolean edit) {
        editMode = edit;
    }

    /**
     * 长按可拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return !longPressDragDisabled;
    }

    /**
     * direction: 支持方向拖动参数
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!editMode) {
            // Zero flags block every drag and swipe outside edit mode, whatever swipeEnabled says.
            return 0;
        }

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // The swipe flags are 0 here, so grid cells can be dragged but never swiped.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    /**
     * 返回true，代表着拖动成功可以自行处理重排逻辑
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        int from = srcViewHolder.getAdapterPosition();
        int to = targetViewHolder.getAdapterPosition();

        // A refused move leaves both the list and the view order unchanged.
        if (longPressDragDisabled && to == 0) {
            return false;
        }

        // Adjacent swaps shift the entry one step at a time; for a move from 1 to 4, the swaps
        // (1,2), (2,3) and (3,4) put the item at index 4 and move the old items at 2 to 4 up by
        // one, the same as a remove followed by an insert.
        if (from < to) {
            for (int i = from; i < to; i++) {
                // The cast requires the adapter to be a MySelfGridAdapter, and anything else
                // throws ClassCastException.
                Collections.swap(((MySelfGridAdapter) adapter).getDataList(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(((MySelfGridAdapter) adapter).getDataList(), i, i - 1);
            }
        }
        // The list is reordered before the notice, so the moved view matches the data.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * selectedView: 拖拽的View
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 当一个item被选中，开始拖动或者滑动起效的时候改这个item的背景
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Transparent only while held; clearView restores white afterwards.
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

            selectedView = viewHolder.itemView;
            animateScale(true, selectedView);
        } else {
            // In the idle state the viewHolder is null, so the saved view is the one scaled back.
            animateScale(false, selectedView);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 缩放动画
     */
    public final void animateScale(boolean scale, final View itemView) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation;
        if (scale) {
            // The pivot is at the centre (0.5 of the view's own size), so the item grows evenly in
            // every direction from 1.0 to 1.2 over 100 ms.
            scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        scaleAnimation.setDuration(100);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        // The view can be null when the idle state arrives before any item was ever selected.
        if (itemView != null) {
            itemView.startAnimation(animationSet);
        }
    }

    /**
     * 滑动后移除对应的数据
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter position of the swiped holder selects which entry is taken out of the shared
        // list.
        int position = viewHolder.getAdapterPosition();
        adapter.notifyItemRemoved(position);
        ((MySelfGridAdapter) adapter).getDataList().remove(position);
    }

    public void setListener(Listener listener) {
    }

    public interface Listener {
    }

}
