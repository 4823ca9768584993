/*
 * Intercepts horizontal drags on a row and scrolls that row's own content (scrollX) between 0 and
 * the width of its last child, instead of letting the list take them. onInterceptTouchEvent finds
 * the row under the down event and measures its menu. Once a move passes the touch slop and is
 * more horizontal than vertical, it claims the gesture, and onTouchEvent drags the row. On
 * release, the row animates open or closed with the Scroller, which computeScroll drives frame by
 * frame. mFlingView remembers the last row touched, so a later touch elsewhere or closeMenu can
 * shut it.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import cn.melsavio.libraries.widget.HMRecyclerView;

/**
 * A list whose rows slide left to show a menu (the last child of the row, e.g. a delete button,
 * laid out past the right edge). Only one row is open at a time; sliding can be turned off
 * (edit mode).
 */
public class SlideRecyclerView extends HMRecyclerView {

    /**
     * In pixels per second, matching velocities computed over 1000 ms.
     */
    private static final int SNAP_VELOCITY = 600;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    private boolean mIsSlide = true;
    /**
     * Set only when onInterceptTouchEvent claims a drag, and cleared on release; onTouchEvent
     * drags a row only while it is set.
     */
    private boolean mSliding;
    private float mFirstX;
    private float mFirstY;
    private float mLastX;
    /**
     * Width of the row's last child; 0 when the row has no menu, which blocks sliding.
     */
    private int mMenuWidth;
    private ViewGroup mFlingView;
    /**
     * Reused for every hit test, so no Rect is allocated per event.
     */
    private final Rect mTouchFrame = new Rect();

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Turns row sliding on or off; turning it off closes an open row. */
    public void setIsSlide(boolean isSlide) {
        mIsSlide = isSlide;
        if (!isSlide) {
            closeMenu();
        }
    }

    /** Closes the open row, if any. */
    public void closeMenu() {
        // Snaps the row shut with no animation.
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
        // Stops a running settle animation that would otherwise keep moving the row.
        mScroller.forceFinished(true);
    }

    private ViewGroup findRowAt(int x, int y) {
        // Children are checked last to first, so the topmost drawn child wins where rows overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(mTouchFrame);
                if (mTouchFrame.contains(x, y)) {
                    // getHitRect gives the child's bounds in the list's coordinates, matching the
                    // event's x and y. A hit on a child that is not a ViewGroup gives no row to
                    // slide.
                    return child instanceof ViewGroup ? (ViewGroup) child : null;
                }
            }
        }
        return null;
    }

    private void obtainVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!mIsSlide) {
            // With sliding off, the list behaves normally and no velocity is tracked.
            return super.onInterceptTouchEvent(e);
        }
        int x = (int) e.getX();
        int y = (int) e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a settle animation stops the row where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                ViewGroup row = findRowAt(x, y);
                // a touch on another row closes the open one
                if (mFlingView != null && row != mFlingView && mFlingView.getScrollX() != 0) {
                    mFlingView.scrollTo(0, 0);
                }
                mFlingView = row;
                // Reset on every down, so a row without a menu cannot be dragged.
                mMenuWidth = 0;
                if (row != null && row.getChildCount() > 1) {
                    // For example, a 200px delete button lets the row scroll from 0 to 200.
                    mMenuWidth = row.getChildAt(row.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.computeCurrentVelocity(1000);
                float dx = Math.abs(x - mFirstX);
                float dy = Math.abs(y - mFirstY);
                // The claim needs travel beyond the slop that is mostly sideways. For example,
                // with a slop of 16, dx 20 and dy 5 claim the gesture, while dx 20 and dy 30 leave
                // it to the list.
                if (mFlingView != null && mMenuWidth > 0 && dx > mTouchSlop && dx > dy) {
                    mSliding = true;
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that ends before any claim just ends tracking.
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Vertical scrolls and taps fall through to the list.
        if (!mSliding || mFlingView == null) {
            return super.onTouchEvent(e);
        }
        obtainVelocity(e);
        float x = e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises scrollX and exposes the menu. For example, scrollX
                // 50 with mLastX 300 and x 280 gives 70, clamped to 0..mMenuWidth.
                int scrollX = mFlingView.getScrollX() + (int) (mLastX - x);
                mFlingView.scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                int current = mFlingView.getScrollX();
                boolean open;
                // A fast fling decides by direction, and a leftward (negative) one opens. Slower
                // releases use the halfway point: with a 200 menu, 120 opens and 80 closes.
                if (Math.abs(velocityX) > SNAP_VELOCITY) {
                    open = velocityX < 0;
                } else {
                    open = current >= mMenuWidth / 2;
                }
                int target = open ? mMenuWidth : 0;
                // Duration grows with distance: closing from 80 takes 80 * 2 + 100 = 260 ms.
                mScroller.startScroll(current, 0, target - current, 0,
                        Math.abs(target - current) * 2 + 100);
                // The invalidate makes computeScroll run for the first frame.
                invalidate();
                mSliding = false;
                releaseVelocity();
                break;
        }
        // During a slide every event is consumed, so the list does not scroll underneath.
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation ends. Until then, each frame moves
        // the row and requests the next.
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }
}
