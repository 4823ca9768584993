// Stand-in for jd-alexander's LikeButton (not served): a heart that a tap toggles between liked (filled red)
// and not liked (grey outline), with a short pop, telling its OnLikeListener. setLiked changes the state
// without calling the listener, as the library does.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View implements View.OnClickListener {
    private static final int LIKED_COLOR = Color.parseColor("#FF4757");
    private static final int UNLIKED_COLOR = Color.parseColor("#B0B0B0");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();
    private boolean mLiked;
    private OnLikeListener mListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the base View reads the AttributeSet, so the library's own attributes such as
     * like_drawable, icon_size, liked and is_enabled are ignored in this stub, unlike the library,
     * which reads them at construction.
     */
    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }

    public boolean isLiked() {
        return mLiked;
    }

    /**
     * A null argument leaves the button not liked in this stub, unlike the library, which unboxes
     * it and throws.
     */
    public void setLiked(Boolean liked) {
        mLiked = liked != null && liked;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        mLiked = !mLiked;
        invalidate();
        if (mLiked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        }
        if (mListener != null) {
            if (mLiked) {
                mListener.liked(this);
            } else {
                mListener.unLiked(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(def + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(w, h) * 0.9f;
        if (s <= 0) {
            return;
        }
        float left = getPaddingLeft() + (w - s) / 2f;
        float top = getPaddingTop() + (h - s) / 2f;
        mHeart.reset();
        mHeart.moveTo(left + s / 2f, top + s * 0.95f);
        mHeart.cubicTo(left - s * 0.2f, top + s * 0.5f, left + s * 0.15f, top - s * 0.1f, left + s / 2f, top + s * 0.25f);
        mHeart.cubicTo(left + s * 0.85f, top - s * 0.1f, left + s * 1.2f, top + s * 0.5f, left + s / 2f, top + s * 0.95f);
        mHeart.close();
        mPaint.setColor(mLiked ? LIKED_COLOR : UNLIKED_COLOR);
        mPaint.setStyle(mLiked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(mHeart, mPaint);
    }
}
