/*
 * Draws one line of text centred in the view twice: first in textColor across the full width, then
 * in progressTextColor, clipped to a strip from the left edge whose width is progress /
 * maxProgress of the view width. As progress grows, the second colour covers more of the text from
 * the left. Each setter stores its value and calls invalidate so onDraw repaints, and every
 * constructor builds the shared paint through initPaint. onDraw reads the length of text, so
 * setText needs to run before the view is first drawn.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtils;

/**
 * 具有进度的TextView，主要提供了setText和setProgress两个函数来设置文本和进度
 * setText：在下层绘制文本，由textColor控制颜色，由textSize控制大小
 * setProgress：在上层按进度绘制文本，由progressTextColor控制文本的颜色
 */
public class ProgressTextView extends View {

    public ProgressTextView(Context context) {
        super(context);
        initPaint();
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public TextPaint textPaint;
    // 文本颜色
    public int textColor = Color.BLACK;
    // 进度文本颜色
    public int progressTextColor = Color.WHITE;
    public float textSize;
    public String text;
    public Rect textBounds = new Rect();
    public float progress = 0;
    public float maxProgress = 100;
    public Rect clipRect = new Rect();

    /**
     * Left alignment makes the x passed to drawText the left edge of the text, which is why onDraw
     * centres it with (width - text width) / 2. The default size is 12sp converted to pixels.
     */
    public final void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textSize = DensityUtils.sp2px(12.0F);
        textPaint.setTextSize(textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        textPaint.setColor(textColor);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Centres the font's top-to-bottom box vertically. Top is negative and bottom positive, so
        // with height 40, top -15 and bottom 4, the box starts at (40 - 4 - 15) / 2 = 10 and the
        // baseline is 10 + 15 = 25.
        int baseline = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;

        canvas.drawText(text, (width - textBounds.width()) / 2, baseline, textPaint);
        // With progress 30, maxProgress 100 and width 200, the clip keeps the left 60 px, so only
        // that part of the second pass shows over the first.
        float progressWidth = (progress / maxProgress) * width;
        clipRect.left = 0;
        clipRect.top = 0;
        clipRect.right = (int) progressWidth;
        clipRect.bottom = height;
        // save and restore keep the clip and its recoloured pass from affecting anything drawn
        // after this view.
        canvas.save();
        canvas.clipRect(clipRect);
        textPaint.setColor(progressTextColor);
        canvas.drawText(text, (width - textBounds.width()) / 2, baseline, textPaint);
        canvas.restore();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgress(int totalSize, int currentSize) {
        if (totalSize != 0 && currentSize != 0) {
            // Scales current/total onto maxProgress and truncates: 50 of 200 with maxProgress 100
            // gives 25. A zero total or zero current leaves progress and the display unchanged.
            progress = (int) ((currentSize * maxProgress) / totalSize);
            invalidate();
        }
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSpSize) {
        textSize = DensityUtils.dp2px(textSpSize);
        textPaint.setTextSize(textSize);
        invalidate();
    }

}
