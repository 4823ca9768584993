/*
 * A FrameLayout that routes all of its touches through a GestureDetector. A confirmed single tap
 * calls OnTapListener, and a double tap adds a heart TextView at the touch point that grows, rises
 * and fades, then removes itself. The single-tap callback fires only after the double-tap window
 * has passed, so a double tap doesn't also trigger it.
 */
package com.a3733.gamebox.widget.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The touch layer over a feed video: a single tap is passed to the listener (play / pause); a
 * double tap pops a heart where the finger was.
 */
public class LikeLayout extends FrameLayout {

    public interface OnTapListener {
        void onTap();
    }

    private OnTapListener mListener;
    private final GestureDetector mGestureDetector;

    public LikeLayout(Context context) {
        this(context, null);
    }

    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable keeps the layout taking touches even where its children don't.
        setClickable(true);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed; otherwise the detector gets no later events
                // and no tap is recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The confirmed callback waits out the double-tap timeout, so play or pause isn't
                // triggered by the first tap of a double tap.
                if (mListener != null) {
                    mListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnListener(OnTapListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector, and its result decides whether the event counts as
        // handled.
        return mGestureDetector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextColor(Color.parseColor("#FF2E55"));
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        // The heart is measured right away so its size is known for centring before layout runs.
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The offsets subtract half the measured size so the heart's centre lands on the tap
        // point.
        heart.setX(x - heart.getMeasuredWidth() / 2f);
        heart.setY(y - heart.getMeasuredHeight() / 2f);
        heart.setScaleX(0.6f);
        heart.setScaleY(0.6f);
        // Over 700 ms the heart grows from 0.6 to 1.4 scale, fades to transparent, and rises by
        // its own height.
        heart.animate().scaleX(1.4f).scaleY(1.4f).alpha(0f).translationYBy(-heart.getMeasuredHeight())
                .setDuration(700)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each heart removes itself when its animation ends, so repeated double
                        // taps don't leave views behind.
                        removeView(heart);
                    }
                })
                .start();
    }
}
