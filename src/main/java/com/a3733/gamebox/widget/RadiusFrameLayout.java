/*
 * Clips a FrameLayout's children to a rectangle with its own radius at each corner, taken from XML
 * attributes or setRadius. initAttributes, run by every constructor, turns clipping off below
 * Android 4.3. On 4.3 itself it probes clipPath on a throwaway Canvas and turns clipping off if
 * that throws; from KitKat on, clipping stays on. dispatchDraw rebuilds the rounded path from the
 * measured size on every pass, so a new size or radius needs no extra bookkeeping. Only
 * dispatchDraw is clipped, so the layout's own background, which View.draw paints before the
 * children, keeps square corners.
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xyzx.zxsq.R;

/**
 * 圆角FrameLayout
 */
public class RadiusFrameLayout extends FrameLayout {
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
                new Canvas().clipPath(clipPath, Region.Op.DIFFERENCE);
            } catch (Exception ex) {
                ex.printStackTrace();
                clipEnabled = false;
            }
        }

        if (attrs != null) {
            Context context = getContext();

            final TypedArray a = context
                    .obtainStyledAttributes(attrs, R.styleable.RadiusFrameLayout);
            // -1 marks the all-corners dimension as absent. In that case each corner is read from
            // its own attribute with a default of 0; otherwise the single value overrides all four
            // corners.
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

    public RadiusFrameLayout(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    public RadiusFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RadiusFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (clipEnabled) {
            // The path object is reused between frames, so it must be reset, or each pass would
            // add another rounded rectangle to it.
            clipPath.reset();
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = getMeasuredWidth();
            bounds.bottom = getMeasuredHeight();

            // addRoundRect takes x/y radius pairs clockwise from top-left, which is why
            // bottom-right comes before bottom-left here. Using the same value for x and y gives
            // circular corners.
            clipPath.addRoundRect(bounds,
                    new float[]{
                            radiusTopLeft, radiusTopLeft,
                            radiusTopRight, radiusTopRight,
                            radiusBottomRight, radiusBottomRight,
                            radiusBottomLeft, radiusBottomLeft},
                    Path.Direction.CCW);
            canvas.save();
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Arguments run top-left, top-right, bottom-left, bottom-right, unlike the clockwise order of
     * the path radii.
     */
    public void setRadius(float radiusTopLeft, float radiusTopRight,
                          float radiusBottomLeft, float radiusBottomRight) {
        this.radiusTopLeft = radiusTopLeft;
        this.radiusTopRight = radiusTopRight;
        this.radiusBottomLeft = radiusBottomLeft;
        this.radiusBottomRight = radiusBottomRight;
        invalidate();
    }
}
