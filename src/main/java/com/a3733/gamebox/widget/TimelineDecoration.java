/*
 * Draws a timeline beside a RecyclerView's items: getItemOffsets pushes every item right, and
 * onDraw paints a vertical bar over each attached child's height with a dot near its top. The bar
 * and dot share one paint. The setters return the decoration for chaining and only change fields
 * that are read at the next layout and draw.
 */
package com.a3733.gamebox.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A timeline down the left of a list: a vertical line at xOffset (dp) and a dot of the given
 * radius (dp) at the top of each item; items are moved right to make room for it.
 */
public class TimelineDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius = 5;
    private int mXOffset = 20;

    public TimelineDecoration() {
        mPaint.setColor(0xFFE9EDF2);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public TimelineDecoration setColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public TimelineDecoration setRadius(int radiusDp) {
        mRadius = radiusDp;
        return this;
    }

    public TimelineDecoration setXOffset(int xOffsetDp) {
        mXOffset = xOffsetDp;
        return this;
    }

    /**
     * Converts dp to pixels using the screen density; at density 3, the default radius 5 gives
     * 15px and the default offset 20 gives 60px.
     */
    private static float dp(View view, int value) {
        return value * view.getResources().getDisplayMetrics().density;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The left inset is the offset plus the dot's diameter: at density 3 that is 60 + 30 =
        // 90px.
        outRect.left = (int) (dp(parent, mXOffset) + dp(parent, mRadius) * 2);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // In the same example x is left padding + 30 + 15, so the centres of the bar and the dot
        // sit 45px in.
        float x = parent.getPaddingLeft() + dp(parent, mXOffset) / 2f + dp(parent, mRadius);
        float radius = dp(parent, mRadius);
        // The bar is a third of the radius wide but never under 1px; a 15px radius gives 5px.
        float lineWidth = Math.max(1f, radius / 3f);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float top = child.getTop();
            float bottom = child.getBottom();
            c.drawRect(x - lineWidth / 2f, top, x + lineWidth / 2f, bottom, mPaint);
            // The dot's centre is three radii below the child's top, 45px in the example.
            c.drawCircle(x, top + radius * 3, radius, mPaint);
        }
    }
}
