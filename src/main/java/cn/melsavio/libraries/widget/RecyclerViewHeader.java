/*
 * Header view laid over a RecyclerView that keeps its position tied to the list's first row.
 * attachTo installs three hooks. An item decoration reserves the header's height above adapter
 * position 0. A scroll listener calls followList, which moves the header through translationY. A
 * layout listener refreshes the decoration when the header's height changes. Vertical touches on
 * the header beyond the touch slop are intercepted and turned into recyclerView.scrollBy calls, so
 * dragging the header scrolls the list.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 浮在 RecyclerView 上面的列表头：和列表放在同一个 FrameLayout 里，attachTo 之后列表第一行留出头部的高度，
 * 滑动时头部跟着第一行移动（getY() 变为负数），竖直拖动头部时列表一起滚动。
 */
public class RecyclerViewHeader extends LinearLayout {

    /**
     * Null until attachTo is called; both touch methods fall back to plain LinearLayout behaviour
     * while it is null.
     */
    public RecyclerView recyclerView;
    public final int touchSlop;
    public float downY;
    /**
     * Raw Y of the previous event, used for the change on each move; downY stays at the gesture
     * start for the slop test.
     */
    public float lastY;
    public boolean dragging;

    public RecyclerViewHeader(Context context) {
        this(context, null);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void attachTo(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // A GONE header reserves no space; otherwise the gap equals the header's
                    // current height.
                    outRect.top = getVisibility() == GONE ? 0 : getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                followList();
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a height change matters, since the decoration depends on nothing else.
                if (bottom - top != oldBottom - oldTop) {
                    // 头部高度变了，列表第一行的留白跟着变
                    RecyclerViewHeader.this.recyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    /**
     * 头部跟随列表第一行：第一行滑出屏幕后头部完全移到上方
     */
    public void followList() {
        if (recyclerView == null) return;
        // Child 0 is the topmost laid-out row, which may not be adapter position 0.
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        if (first != null && recyclerView.getChildAdapterPosition(first) == 0) {
            // 第一行上方留白的顶端就是头部应在的位置
            int decoratedTop = first.getTop() - (getVisibility() == GONE ? 0 : getHeight());
            // Converts the top of the gap from list coordinates to the parent's: list top plus gap
            // top, minus the header's own layout top. Example: list top 0, first row top 200,
            // header height 150 and header top 0 give a translation of 50.
            setTranslationY(recyclerView.getTop() + decoratedTop - getTop());
        } else {
            // When row 0 is off screen, the header moves fully above, with its bottom at the
            // parent's top edge.
            setTranslationY(-getHeight() - getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the header itself moves during the drag.
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (recyclerView != null && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    // Intercepting sends the rest of the gesture to onTouchEvent below and away
                    // from the header's children.
                    return true;
                }
                break;
        }
        // Everything else, horizontal moves included, is left to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (recyclerView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                // Consuming DOWN makes this view receive the following moves of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which scrolls the list content up.
                // Example: last 500 and now 480 give dy 20.
                int dy = (int) (lastY - ev.getRawY());
                lastY = ev.getRawY();
                if (dragging || Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    // 拖动头部时滚动列表
                    recyclerView.scrollBy(0, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
