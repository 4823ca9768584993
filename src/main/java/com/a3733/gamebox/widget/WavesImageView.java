/*
 * Draws pulsing circles behind the image. While the view is attached, an endless linear animator
 * moves a shared progress value from 0 to 1 every 1.6 seconds and redraws. onDraw paints two
 * circles at that progress, half a cycle apart, each growing from the inner edge to the view's
 * edge while it fades. onSizeChanged pads the image into the middle so the rings show around it.
 */
package com.a3733.gamebox.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button with waves: circles spread out from its middle and fade, over and over,
 * while it is attached to the window. The image is drawn in the inner part.
 */
public class WavesImageView extends AppCompatImageView {

    private static final int WAVE_COUNT = 2;
    private static final long WAVE_DURATION = 1600;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mProgress;

    public WavesImageView(Context context) {
        this(context, null);
    }

    public WavesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FFB400"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // leave the outer fifth of each side for the waves
        int pad = Math.min(w, h) / 5;
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach, because detach cancels the old one and drops
        // it.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(WAVE_DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Cancelling stops the update callbacks, so no redraws are requested after the view
            // leaves the window.
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100 by 100 view, maxRadius is 50 and minRadius is 50 - 20 = 30, which is the edge
        // of the padded image.
        float maxRadius = Math.min(cx, cy);
        float minRadius = maxRadius - Math.min(getWidth(), getHeight()) / 5f;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // The float cast keeps i / 2 from rounding down to 0; at progress 0.7 the two waves
            // sit at 0.7 and 0.2.
            float p = (mProgress + (float) i / WAVE_COUNT) % 1f;
            // Alpha falls from 120 to 0: p 0.7 gives 36 and p 0.2 gives 96, and the radius at p
            // 0.7 is 30 + 20 × 0.7 = 44.
            mPaint.setAlpha((int) (120 * (1f - p)));
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * p, mPaint);
        }
        // The image is drawn last, so it sits on top of the waves.
        super.onDraw(canvas);
    }
}
