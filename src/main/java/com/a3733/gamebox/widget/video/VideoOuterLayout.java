/*
 * Detects a left swipe over this layout and its children and reports it through SwipeListener.
 * onInterceptTouchEvent records the screen-space down point and, once movement exceeds the touch
 * slop and looks like a left swipe, takes the gesture from the children; onTouchEvent then keeps
 * classifying moves and calls onSwipe on ACTION_UP. Both methods share the dragging, swiped and
 * cancelled flags, which are reset only on ACTION_DOWN in onInterceptTouchEvent. onFling is a
 * separate trigger when this layout is used as a gesture listener.
 */
package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import util.DensityUtils;

/**
 * 左滑时回调监听的布局
 */
public class VideoOuterLayout extends RelativeLayout implements GestureDetector.OnGestureListener {

    public SwipeListener swipeListener;
    public Context context;
    public boolean dragging;//是否开始拖动

    public boolean swiped;
    /**
     * Sticky until the next ACTION_DOWN: once a move goes right or is mostly vertical, later left
     * moves in the same gesture cannot count as a swipe.
     */
    public boolean cancelled;

    public int downX, downY;
    public int touchSlop;
    public float[] tiltAngles = new float[]{
            -30, -20, 0, 20, 30
    };
    public PointF downPoint = new PointF();

    public VideoOuterLayout(Context context) {
        super(context);
        init(context);
    }

    public VideoOuterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoOuterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Example: a fling from x=400 to x=350 gives 50 > 20 and reports a swipe; vertical travel
        // is not checked here.
        if (e1.getX() - e2.getX() > 20 && swipeListener != null) {
            swipeListener.onSwipe();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int actionMasked = ev.getAction();
        // Raw screen coordinates keep the down and move points comparable even if this layout
        // itself moves.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                this.dragging = false;
                this.swiped = false;
                this.cancelled = false;

                downPoint.x = x;
                downPoint.y = y;

                this.downX = x;
                this.downY = y;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (DensityUtils.distance(downPoint, new PointF(x, y))>= touchSlop) {
                    this.dragging = true;
                }
                if (dragging) {
                    // Example with down at (300,500): a move to (200,530) has dx 100 and dy 30, so
                    // it is neither under half of dy nor rightward and is not cancelled;
                    // 100*0.5=50 > 30 marks it swiped and returns true, so children get
                    // ACTION_CANCEL and later events go to onTouchEvent. A move to (200,700) is
                    // not cancelled (100 is not < 100) but 50 is not > 200, so the gesture stays
                    // with the child and later moves are tested again.
                    if (Math.abs(x - this.downX) < (Math.abs(this.downY - y) * 0.5)
                            || (this.downX < x)) { // 右滑
                        this.cancelled = true;
                    }
                    if (!this.cancelled && this.downX > x // 左滑
                            && (Math.abs(x - this.downX) * 0.5 > Math.abs(this.downY - y))) {
                        this.swiped = true;
                        return true;
                    }
                }
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int actionMasked = ev.getAction();
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        switch (actionMasked) {
            case MotionEvent.ACTION_MOVE: {
                if (DensityUtils.distance(downPoint, new PointF(x, y)) >= touchSlop) {
                    this.dragging = true;
                }
                if (this.dragging) {
                    if (Math.abs(x - this.downX) < (Math.abs(this.downY - y) * 0.5)
                            || (this.downX < x)) { // 右滑
                        this.cancelled = true;
                    }
                    if (!this.cancelled && this.downX > x // 左滑
                            && (Math.abs(x - this.downX) * 0.5 > Math.abs(this.downY - y))) {
                        this.swiped = true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (this.swiped && !this.cancelled && this.swipeListener != null) {
                    this.swipeListener.onSwipe();
                }
            }
            break;
        }
        // Consuming every event keeps MOVE and UP arriving here, which the ACTION_UP report
        // depends on.
        return true;
    }

    public void setOnListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface SwipeListener {
        void onSwipe();
    }
}
