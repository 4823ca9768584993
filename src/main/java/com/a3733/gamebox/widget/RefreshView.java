/*
 * Draws a circular loading indicator: an outlined, filled disc with a colored arc inside it. The
 * arc's start angle, sweep, color index and radius live in fields that onDraw reads on every
 * frame. start() drives those fields with two looping ValueAnimators. reset() cancels them,
 * shrinks the disc to nothing, then restores its size and steps to the next color. Every
 * constructor runs init() first, which sets the dp sizes that fix the arc radius relative to the
 * disc.
 */
package com.a3733.gamebox.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import util.DensityUtils;

public class RefreshView extends View {

    /**
     * A single Paint is reused for every shape, so onDraw sets color, style and stroke width
     * before each shape to undo what the previous shape left on it.
     */
    public Paint paint;
    public float radius;
    public float startPos;
    public float strokeWidth;
    public float arcStrokeWidth;
    public float arcRadius;
    public RectF arcBounds;
    public float startAngle;
    public float sweepAngle;
    public int colorIndex;
    /**
     * Arc colors are used in order. The wraps in start() and reset() keep colorIndex within 0..3,
     * so this array must keep four entries.
     */
    public int [] colors = new int[] {0xFFF25022, 0xFF7FBA00, 0xFF00A4EF, 0xFFFFB900};

    public RefreshView(Context context) {
        super(context);
        init();
    }

    public RefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFF0000);
        paint.setStrokeCap(Paint.Cap.ROUND);
        radius = DensityUtils.dp2px(19.5f);
        strokeWidth = DensityUtils.dp2px(1f);

        arcStrokeWidth = DensityUtils.dp2px(3f);
        paint.setStrokeWidth(strokeWidth);
        startPos = -radius - strokeWidth;

        // The arc sits three arc-stroke widths inside the disc edge: with a 19.5dp radius and a
        // 3dp stroke it gets 19.5 - 9 = 10.5dp.
        arcRadius = radius - arcStrokeWidth * 3;
        arcBounds = new RectF();
        // -90 degrees puts the arc's start at the top of the circle, because canvas angles start
        // at three o'clock and grow clockwise.
        startAngle = -90;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centering on the measured size keeps the disc centered whatever size the view is given.
        int cx = getMeasuredWidth() / 2;
        int cy = getMeasuredHeight() / 2;

        // 画背景圆圈
        paint.setColor(0xFFD6D6D6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(cx, cy, radius, paint);

        // Filling the same circle after stroking it covers the inner half of the 1dp outline, so
        // only its outer half shows as a ring.
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(colors[colorIndex]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcStrokeWidth);

        // Square bounds around the center with side 2 × arcRadius. They are rebuilt each frame
        // because reset() changes arcRadius while it animates.
        arcBounds.left = cx - arcRadius;
        arcBounds.top = cy - arcRadius;
        arcBounds.right = arcBounds.left + arcRadius * 2;
        arcBounds.bottom = arcBounds.top + arcRadius * 2;
        // useCenter is false, so this draws an open arc with round caps rather than a pie wedge.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    public ValueAnimator startAngleAnimator;
    public ValueAnimator sweepAnimator;
    /**
     * Cancels and drops any running animators first so repeated calls do not stack two rotations,
     * then runs the rotation and the sweep independently.
     */
    public void start() {
        if (startAngleAnimator != null) {
            startAngleAnimator.cancel();
            startAngleAnimator = null;
        }
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }

        // One full turn from the top every 1000ms. RESTART jumps back to -90, which is the same
        // angle as 270, so the linear rotation shows no jump.
        startAngleAnimator = ValueAnimator.ofFloat(-90, 360 - 90);
        startAngleAnimator.setDuration(1000);
        startAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        startAngleAnimator.setRepeatMode(ValueAnimator.RESTART);
        startAngleAnimator.setInterpolator(new LinearInterpolator());
        startAngleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                RefreshView.this.startAngle = val;
                // Only this listener invalidates. The sweep value changes without a redraw of its
                // own and is picked up on these frames, so the rotation animator keeps the view
                // redrawing.
                invalidate();
            }
        });
        startAngleAnimator.start();

        // The sweep shrinks from a full circle to nothing in 1300ms, then REVERSE makes it grow
        // back, so one shrink-and-grow cycle lasts 2600ms.
        sweepAnimator = ValueAnimator.ofFloat(360, 0);
        sweepAnimator.setDuration(1300);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                RefreshView.this.sweepAngle = val;
            }
        });
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // A repeat fires at each turnaround. Only the one at the collapsed end has a sweep
                // under 10 degrees, so the color advances once per 2600ms cycle, while the arc is
                // nearly gone.
                if (sweepAngle < 10) {
                    colorIndex++;
                    if (colorIndex > 3) {
                        colorIndex = 0;
                    }
                }
            }
        });
        sweepAnimator.start();
    }

    public void reverse() {
    }

    public void setOffset(float offset) {
    }

    public void setOffsetBy(float offsetBy) {
    }

    /**
     * Stops the spin, then shrinks the disc radius to 0 over 300ms, with arcRadius following
     * radius so the arc shrinks along with the disc.
     */
    public void reset() {
        if (startAngleAnimator != null) {
            startAngleAnimator.cancel();
            startAngleAnimator = null;
        }
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }

        // The radius at the moment of the call is captured so onAnimationEnd can put the disc back
        // to that size.
        final float startRadius = radius;
        ValueAnimator angleReset = ValueAnimator.ofFloat(startRadius, 0);
        angleReset.setDuration(300);
        angleReset.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curVal = (float) animation.getAnimatedValue();
                radius = curVal;
                arcRadius = radius - arcStrokeWidth * 3;
                invalidate();
            }
        });
        angleReset.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                radius = startRadius;
                arcRadius = radius - arcStrokeWidth * 3;
                // Returns the start angle to the top and advances the color, so the next start()
                // begins from the top in a new color.
                startAngle = -90;
                colorIndex++;
                if (colorIndex > 3) {
                    colorIndex = 0;
                }
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        angleReset.start();
    }
}
