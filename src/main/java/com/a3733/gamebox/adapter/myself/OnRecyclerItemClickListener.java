/*
 * Turns taps and long presses on a RecyclerView into callbacks that receive the view holder under
 * the finger. Each touch event goes to a gesture detector, and its listener looks up the child
 * view at the event's coordinates. Subclasses supply onItemClick and onLongClick. Because
 * interception always returns false, RecyclerView keeps its own scrolling and its children keep
 * their own clicks.
 */
package com.a3733.gamebox.adapter.myself;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public GestureDetectorCompat gestureDetector;
    public RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector is built from the RecyclerView's context and is driven only by the events
        // passed to it below.
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false lets the gesture through untouched, while the detector still sees each
        // event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Do nothing
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap on empty space between children finds no view and fires no callback.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                onItemClick(holder);
            }
            // Returning true only tells the detector that the tap was handled; it has no effect on
            // RecyclerView's event handling.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Uses the same coordinate lookup as a tap, and also ignores presses that land on no
            // child.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                onLongClick(holder);
            }
        }
    }

    /**
     * 抽象方法，子类实现具体的点击逻辑
     */
    public abstract void onItemClick(RecyclerView.ViewHolder holder);

    /**
     * 抽象方法，子类实现具体的长按逻辑
     */
    public abstract void onLongClick(RecyclerView.ViewHolder holder);
}
