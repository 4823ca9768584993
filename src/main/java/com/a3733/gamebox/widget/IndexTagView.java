/*
 * Draws a colored shape behind the view's text, unless plainStyle is set. The shape is a rectangle
 * with rounded left corners, plus a folded strip along the right edge built from two paths. init
 * chooses the paint, the default primary color and the dp sizes, and sets padding that keeps the
 * text inside the rectangle. setColor turns the shape on. The two "normal" setters switch to plain
 * text with a larger size.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xyzx.zxsq.R;

import util.DensityUtils;

/**
 * 索引标识类型标签视图
 */
public class IndexTagView extends AppCompatTextView {

    public int arrowWidth;
    public int arrowHeight;

    public int radius;
    public Paint paint;
    public Path path;
    public RectF rect;
    public int color;

    public boolean plainStyle;

    public IndexTagView(Context context) {
        super(context);
        init();
    }

    public IndexTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        path = new Path();
        rect = new RectF();

        color = getResources().getColor(R.color.colorPrimary);
        radius = DensityUtils.dp2px(3f);
        arrowWidth = DensityUtils.dp2px(20f);
        arrowHeight = DensityUtils.dp2px(8f);

        // The left padding is half the arrow width and the top and bottom padding are three radii
        // each. The right padding is the arrow width plus the arrow height, which keeps the text
        // clear of the right-hand strip.
        setPadding(arrowWidth / 2, radius * 3, arrowWidth + arrowHeight, radius * 3);
        setTextSize(14);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sizes come from the canvas, so the shape covers the whole view, padding included.
        if (!plainStyle) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            rect.left = 0;
            rect.top = 0;
            // The rectangle stops arrowWidth short of the right edge, and the two paths below fill
            // that strip.
            rect.right = width - arrowWidth;
            rect.bottom = height;

            // 画圆角矩形
            path.reset();
            // The eight radii form x,y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the left corners are rounded.
            path.addRoundRect(rect, new float[]{
                    radius, radius, 0, 0, 0, 0, radius, radius
            }, Path.Direction.CCW);
            paint.setColor(color);
            canvas.drawPath(path, paint);

            // 画箭头
            path.reset();
            // A four-point shape across the top of the strip. It is filled with the tag color and
            // then filled again with 0x66000000, a black at alpha 0x66, which leaves it a darker
            // shade of the same color.
            path.moveTo(width - arrowWidth, 0);
            path.lineTo(width - arrowHeight, 0);
            path.lineTo(width - radius, arrowHeight);
            path.lineTo(width - arrowWidth, arrowHeight);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(0x66000000);
            canvas.drawPath(path, paint);

            // 画箭头
            path.reset();
            // A triangle from the strip's top edge down to its bottom-left corner. It is filled in
            // the plain tag color, so it joins the rectangle.
            path.moveTo(width - arrowWidth, 0);
            path.lineTo(width - arrowHeight, 0);
            path.lineTo(width - arrowWidth, height);
            path.close();

            paint.setColor(color);
            canvas.drawPath(path, paint);
        }


        // Called after the shapes so that the text is drawn on top of them.
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        this.color = color;
        // Choosing a color also leaves plain mode, so the shape is drawn again.
        plainStyle = false;
        invalidate();
    }

    /**
     * Plain mode without the shape, with the text at 18 sp. setNormalStyle below does the same
     * with 16 sp.
     */
    public void setNormalBySjwStyle() {
        plainStyle = true;
        invalidate();
        setTextSize(18);
    }

    public void setNormalStyle() {
        plainStyle = true;
        invalidate();
        setTextSize(16);
    }
}
