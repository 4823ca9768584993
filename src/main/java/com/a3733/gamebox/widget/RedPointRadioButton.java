/*
 * A radio button that can draw, over its normal look, a small red dot and a red numbered badge,
 * both placed right of the horizontal centre near the top. All sizes are fixed in dp and converted
 * once in initDimensions, which every constructor calls. The setters store state and invalidate so
 * onDraw repaints.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.xyzx.zxsq.R;

import util.DensityUtils;

public class RedPointRadioButton extends AppCompatRadioButton {

    public RedPointRadioButton(Context context) {
        super(context);
        initDimensions();
    }

    public RedPointRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public RedPointRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions();
    }

    public boolean showRedPoint = false;

    public int badgeCount = 0;
    public int redColor;
    public int greyColor;
    public Paint paint;

    public float dotRadius;
    public float dotOffsetX;
    public float dotY;

    public float badgeRadius;
    public float badgeOffsetX;
    public float badgeY;
    public float badgeTextOffset;

    public final void initDimensions() {
        dotRadius = DensityUtils.dp2px(3.0F);
        dotOffsetX = DensityUtils.dp2px(15.0F);
        dotY = DensityUtils.dp2px(8.0F);

        badgeRadius = DensityUtils.dp2px(8.0F);
        badgeOffsetX = DensityUtils.dp2px(12.0F);
        badgeY = DensityUtils.dp2px(12.0F);

        redColor = getResources().getColor(R.color.red_normal);
        greyColor = getResources().getColor(R.color.grey_white);
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setTextSize(DensityUtils.dp2px(9.0F));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRedPoint) {
            paint.setColor(redColor);
            canvas.drawCircle(getMeasuredWidth() / 2 + dotOffsetX, dotY, dotRadius, paint);
        }

        // A count of zero or less hides the badge, and above 99 the text becomes three dots. The
        // dot and the badge are independent and can both appear.
        if (badgeCount > 0) {
            String badge = badgeCount > 99 ? "..." : String.valueOf(badgeCount);
            paint.setColor(redColor);
            canvas.drawCircle(getMeasuredWidth() / 2 + badgeOffsetX, badgeY, badgeRadius, paint);
            paint.setColor(greyColor);
            // The text starts badgeTextOffset left of the circle's centre, with its baseline 3dp
            // below the centre, which roughly centres the digits in the circle.
            canvas.drawText(badge, getMeasuredWidth() / 2
                    + badgeOffsetX - badgeTextOffset, badgeY + DensityUtils.dp2px(3.0F), paint);
        }
    }

    public void setShowRedPosint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        invalidate();
    }

    public void showBadge(int count) {
        badgeCount = count;
        badgeTextOffset = 0;
        // 按位数调整文字的水平偏移
        if (count > 9 && count < 100) {
            badgeTextOffset = DensityUtils.dp2px(5.0F);
        } else if (count < 10) {
            badgeTextOffset = DensityUtils.dp2px(2.0F);
        } else {
            badgeTextOffset = DensityUtils.dp2px(3.0F);
        }
        invalidate();
    }
}
