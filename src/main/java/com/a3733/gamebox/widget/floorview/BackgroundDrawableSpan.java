/*
 * A ReplacementSpan that draws a short label in place of the spanned characters, on a drawable
 * background. getSize and draw both derive their paint from the host text's paint through
 * labelPaint, applying the optional size and colour overrides. The label's reported width is the
 * text width plus horizontal padding on both sides plus a right margin. draw centres the
 * background and the text on the line's vertical middle.
 */
package com.a3733.gamebox.widget.floorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * A label in a text: the given text drawn on a drawable background (a tag such as "官" or "楼主"),
 * with a small gap after it.
 */
public class BackgroundDrawableSpan extends ReplacementSpan {

    private final Context mContext;
    private final Drawable mBackground;
    private final String mText;
    /**
     * A value of 0 means the host text's colour is kept, so fully transparent can't be chosen as
     * an override.
     */
    private int mTextColor;
    /**
     * Stays 0 until setTextSize is called. labelPaint treats 0 as keeping the host size.
     */
    private float mTextSize;
    private final int mPaddingH;
    private final int mMarginRight;

    public BackgroundDrawableSpan(Context context, int drawableRes, String text) {
        this(context, ContextCompat.getDrawable(context, drawableRes), text);
    }

    public BackgroundDrawableSpan(Context context, Drawable background, String text) {
        mContext = context;
        mBackground = background;
        mText = text == null ? "" : text;
        // The padding goes on each side of the text inside the background.
        mPaddingH = dp(4);
        // The margin is part of the reported width but lies outside the background, which leaves a
        // gap before the text that follows.
        mMarginRight = dp(4);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** In sp; without it the label keeps the size of the text around it. */
    public void setTextSize(int sp) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                mContext.getResources().getDisplayMetrics());
    }

    private Paint labelPaint(Paint paint) {
        // A copy is made so the size and colour changes don't leak into the paint the host text is
        // drawn with.
        Paint p = new Paint(paint);
        if (mTextSize > 0) {
            p.setTextSize(mTextSize);
        }
        if (mTextColor != 0) {
            p.setColor(mTextColor);
        }
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, at density 2 with a 20px-wide text, dp(4) is 8, so the width is 20 + 8*2 +
        // 8 = 44. fm is left untouched, so the line height is not changed by the label.
        return Math.round(labelPaint(paint).measureText(mText)) + mPaddingH * 2 + mMarginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint p = labelPaint(paint);
        Paint.FontMetrics fm = p.getFontMetrics();
        float width = p.measureText(mText) + mPaddingH * 2;
        // the label is centred on the line
        float lineCenter = (top + bottom) / 2f;
        // The background is the font's ascent-to-descent height plus 2dp. With ascent -20 and
        // descent 5 at density 2, that is 25 + 4 = 29 px.
        float labelHeight = fm.descent - fm.ascent + dp(2);
        int labelTop = Math.round(lineCenter - labelHeight / 2f);
        int labelBottom = Math.round(lineCenter + labelHeight / 2f);
        if (mBackground != null) {
            // The background spans only the text and its padding. The right margin counted in
            // getSize stays empty.
            mBackground.setBounds(Math.round(x), labelTop, Math.round(x + width), labelBottom);
            mBackground.draw(canvas);
        }
        // This puts the middle of the glyphs on the line's centre. With ascent -20 and descent 5,
        // the baseline sits 7.5 px below the centre.
        float baseline = lineCenter - (fm.descent + fm.ascent) / 2f;
        canvas.drawText(mText, x + mPaddingH, baseline, p);
    }
}
