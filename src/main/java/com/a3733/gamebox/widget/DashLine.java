/*
 * Draws a single vertical dashed line down the view's left edge, from the top to its measured
 * height, with one paint set up in the constructor.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import util.DensityUtils;

public class DashLine extends View {

    private Paint paint;
    private Path path = new Path();

    public DashLine(Context context) {
        this(context, null);
    }

    public DashLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(2.0f));
        // The dash pattern alternates 6 dp of line with 4 dp of gap, starting at phase 0 so the
        // top begins with a dash.
        paint.setPathEffect(new DashPathEffect(new float[]{
                DensityUtils.dp2px(6.0f), /*线(即下划的位置，交替变化)*/
                DensityUtils.dp2px(4.0f), /*空白*/
        }, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The reused path is reset each frame so segments from earlier draws do not pile up.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getMeasuredHeight());
        canvas.drawPath(path, paint);
    }
}
