/*
 * A text view clipped to a rectangle with a separate radius per corner, set from XML or through
 * setRadius. initAttributes applies the same API-level check as RadiusFrameLayout: no clipping
 * below Android 4.3, a trial clipPath on 4.3, and clipping from KitKat on. Unlike that layout,
 * this view clips inside draw rather than dispatchDraw, so the background and the text both fall
 * within the rounded shape. The clip path is rebuilt from the measured size on each draw.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.xyzx.zxsq.R;

public class RadiusTextView extends AppCompatTextView {

    public RadiusTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    public Path clipPath;
    public RectF bounds;
    public boolean clipEnabled = true;

    public final void initAttributes(AttributeSet attrs) {

        clipPath = new Path();
        bounds = new RectF();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 4.3以下不使用clipPath
            clipEnabled = false;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 4.3上先检测clipPath是否可用
            try {
                // Clipping a fresh Canvas with an empty path serves only as a probe. Any exception
                // disables rounded clipping for this view, and draw then falls through to the
                // plain path.
                new Canvas().clipPath(clipPath, Region.Op.DIFFERENCE);
            } catch (Exception ex) {
                ex.printStackTrace();
                clipEnabled = false;
            }
        }

        if (attrs != null) {
            Context context = getContext();

            final TypedArray a = context
                    .obtainStyledAttributes(attrs, R.styleable.RadiusTextView);
            // -1 means the shared radius attribute is absent, so the four corners are read
            // separately with a default of 0. A present value is copied to all four corners.
            float radius = a.getDimension(0, -1);
            if (radius == -1) {
                radiusTopLeft = a.getDimension(3, 0);
                radiusTopRight = a.getDimension(4, 0);
                radiusBottomLeft = a.getDimension(1, 0);
                radiusBottomRight = a.getDimension(2, 0);
            } else {
                radiusTopLeft = radiusTopRight = radiusBottomLeft = radiusBottomRight = radius;
            }
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        if (clipEnabled) {
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = getMeasuredWidth();
            bounds.bottom = getMeasuredHeight();
            // Reset because the same path object is reused on every draw; without it, each frame
            // would append another rounded rectangle.
            clipPath.reset();

            // Radii go in x/y pairs clockwise from top-left, so bottom-right comes before
            // bottom-left.
            clipPath.addRoundRect(bounds,
                    new float[]{
                            radiusTopLeft, radiusTopLeft,
                            radiusTopRight, radiusTopRight,
                            radiusBottomRight, radiusBottomRight,
                            radiusBottomLeft, radiusBottomLeft},
                    Path.Direction.CCW);

            canvas.save();
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Applies one radius to all four corners; the int value is stored as a float in canvas pixels.
     */
    public void setRadius(int radius) {
        this.setRadius(radius, radius, radius, radius);
    }

    public void setRadius(int radiusTopLeft, int radiusTopRight,
                          int radiusBottomLeft, int radiusBottomRight) {
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;
        invalidate();
    }
}
