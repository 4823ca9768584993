/*
 * Draws a solid rounded rectangle behind its children, with translucent copies that grow outward
 * from it and fade away. Each draw pass first renders the waves and removes the faded ones, then
 * draws the rectangle. It adds a new wave every 1200ms and, while running, schedules the next pass
 * 20ms later. start() and reverse() switch this frame loop on and off.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.DensityUtils;

public class RippleLayout extends FrameLayout {

    public Paint paint;
    public RectF bounds;
    public List<RippleWave> waves;
    public float radius;
    /**
     * Pixels a wave grows per frame; the constructor rescales this to the screen.
     */
    public float waveSpeed = 0.6f;
    public boolean running = false;
    public long lastWaveTime;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF5CB5F3);
        radius = DensityUtils.dp2px(5);

        bounds = new RectF();

        waves = new ArrayList<>();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Scales with the shorter screen side: a 1080px side gives 1080 / 1080 × 0.8 = 0.8px per
        // frame, and a 720px side gives about 0.53px.
        waveSpeed = Math.min(dm.widthPixels, dm.heightPixels) / 1080.0f * 0.8f;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Waves are drawn before the rectangle and the children, so they show only where they
        // reach past the rectangle. Faded waves are removed through the iterator during the loop.
        for (Iterator<RippleWave> it = waves.iterator(); it.hasNext(); ) {
            if (it.next().drawWave(canvas, paint)) {
                it.remove();
            }
        }

        bounds.left = getPaddingLeft();
        bounds.top = getPaddingTop();
        bounds.right = getMeasuredWidth() - getPaddingRight();
        bounds.bottom = getMeasuredHeight() - getPaddingBottom();

        // Alpha is reset because each wave left the shared paint at its own reduced alpha.
        paint.setAlpha(255);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        // Alpha falls by 1 per frame from 120, so a wave lasts 120 frames, at least 2.4s at the
        // 20ms delay.
        if (System.currentTimeMillis() - lastWaveTime >= 1200) {
            lastWaveTime = System.currentTimeMillis();
            waves.add(new RippleWave());
        }

        if (running) {
            postInvalidateDelayed(20);
        }

        super.dispatchDraw(canvas);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void start() {
        if (!running) {
            // The first frame is posted only when stopped, so a second start() call does not begin
            // a second loop.
            postInvalidateDelayed(20);
        }
        running = true;
    }

    /**
     * Stops rescheduling and drops every wave. Setting lastWaveTime to 0 makes the next draw add a
     * wave at once.
     */
    public void reverse() {
        running = false;
        waves.clear();
        lastWaveTime = 0;
    }

    public class RippleWave {
        public float progress;
        public RectF rect;
        public int alpha;
        public int alphaStep;
        public float currentRadius;
        public float speed;

        public RippleWave() {
            currentRadius = radius;
            alpha = 120;
            alphaStep = 1;
            rect = new RectF();
            speed = waveSpeed;
        }

        /**
         * Draws one expanding frame of the wave; returns true once it has faded out.
         */
        public boolean drawWave(Canvas canvas, Paint paint) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            // The wave grows by progress on every side of the padded area and is then clamped to
            // the view bounds, so it never draws outside the view.
            rect.left = getPaddingLeft() - progress;
            rect.top = getPaddingTop() - progress;
            rect.right = w - getPaddingRight() + progress;
            rect.bottom = h - getPaddingBottom() + progress;

            // Alpha is applied before it is lowered, so the first frame draws at 120 and the last
            // at 1.
            paint.setAlpha(alpha);
            progress += speed;
            if (rect.left < 0) {
                rect.left = 0;
            }
            if (rect.top < 0) {
                rect.top = 0;
            }
            if (rect.right > w) {
                rect.right = w;
            }
            if (rect.bottom > h) {
                rect.bottom = h;
            }
            currentRadius += 0.1f;
            alpha -= alphaStep;

            canvas.drawRoundRect(rect, currentRadius, currentRadius, paint);
            return alpha <= 0;
        }
    }
}
