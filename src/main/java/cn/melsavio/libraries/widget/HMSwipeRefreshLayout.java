/*
 * Pull-to-refresh layout that stops intercepting a gesture once it turns mostly horizontal, so
 * horizontally swiping children keep the touch stream. onInterceptTouchEvent records the down
 * point and checks each move against the touch slop. It holds the horizontal decision until up or
 * cancel, and in every other case the base SwipeRefreshLayout decides.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局：横向滑动（例如里面的轮播图）时不拦截事件，避免误触发刷新
 */
public class HMSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Device-scaled minimum distance a finger must move before it counts as a drag.
     */
    public final int touchSlop;
    public float startX;
    public float startY;
    public boolean horizontalDragging;

    public HMSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move goes to the child, even if
                // it turns vertical.
                if (horizontalDragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: with slop 8, moving 20 px right and 5 px down gives dx 20 > 8 and 20 >
                // 5, so the gesture is horizontal.
                if (dx > touchSlop && dx > dy) {
                    horizontalDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
