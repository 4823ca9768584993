/*
 * NestedScrollView that declines to intercept a gesture while it is mostly horizontal, leaving it
 * to child views; otherwise NestedScrollView's own interception applies. Each move is judged
 * afresh against the down point, so a gesture that later turns vertical can still be intercepted.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * 只在竖直方向滑动时拦截事件的 NestedScrollView，里面横向滑动的列表、图片墙不会被打断
 */
public class MyNestedScrollView extends NestedScrollView {

    public final int touchSlop;
    /**
     * Down position in view coordinates, taken from the last ACTION_DOWN seen by
     * onInterceptTouchEvent.
     */
    public float downX;
    public float downY;

    public MyNestedScrollView(Context context) {
        this(context, null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example: with slop 8, dx 30 and dy 10 count as horizontal, so the method returns
                // false without calling super.
                if (dx > touchSlop && dx > dy) {
                    // 横向滑动交给子 view
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
