/*
 * A vertical index bar that draws 27 labels, a "hot" entry followed by A to Z, in equal slices of
 * its height. The selected label is drawn larger and in the primary color. A touch maps its y
 * position to a slice, updates selectedIndex and redraws. Down and move events report that label
 * to the listener, and onTouchAction receives every action. setUserScrollIndex lets the owner move
 * the highlight from outside.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xyzx.zxsq.R;

import util.DensityUtils;

public class LetterSideBar extends View {
    //"热门"，下标为0的item
    public static String[] mCountryCode = new String[]{
            "热",
            "A", "B", "C", "D",
            "E", "F", "G", "H",
            "I", "J", "K", "L",
            "M", "N", "O", "P",
            "Q", "R", "S", "T",
            "U", "V", "W", "X",
            "Y", "Z"};
    //当前已选中的索引标签
    public int selectedIndex = 0;

    public Paint paint;

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DensityUtils.dp2px(12));
        paint.setColor(getContext().getResources().getColor(R.color.trade_grey666));
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制字符串
        int itemHeight = getHeight() / mCountryCode.length;
        for (int i = 0; i < mCountryCode.length; i++) {
            if (selectedIndex == i) {
                // The single Paint is shared by all labels, so color and size are set again for
                // each one.
                paint.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                paint.setTextSize(DensityUtils.dp2px(16));
            } else {
                paint.setColor(getContext().getResources().getColor(R.color.trade_grey666));
                paint.setTextSize(DensityUtils.dp2px(12));
            }

            String word = mCountryCode[i];
            // Centered using the width measured at the size just chosen, so the larger selected
            // label stays centered.
            int xPos = (int) (getWidth() / 2 - paint.measureText(word) / 2);
            int yPos = itemHeight * (i + 1);
            canvas.drawText(word, xPos, yPos, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y 250 on a 540 px height gives 250 * 27 / 540 = 12.5, truncated to 12,
        // which is "L". A small negative y truncates toward zero and gives 0.
        selectedIndex = (int) (event.getY() * mCountryCode.length / getHeight());
        final int action = event.getAction();
        // An out-of-range index is still stored, so no label is highlighted and none is reported.
        // onTouchAction below still fires.
        if (selectedIndex >= 0 && selectedIndex < mCountryCode.length) {
            final String letter = mCountryCode[selectedIndex];
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    if (listener != null) {
                        listener.onLetterSelected(letter);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    if (listener != null) {
                        listener.onLetterSelected(letter);
                    }
                    break;
                default:
                    break;
            }
            invalidate();
        }

        OnLetterChangedListener listener = this.listener;
        if (listener != null) {
            listener.onTouchAction(action);
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public OnLetterChangedListener listener;

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    //声明一个回调接口
    public interface OnLetterChangedListener {
        void onLetterSelected(String s);

        void onTouchAction(int action);
    }

    /**
     * Matches exactly against the labels. An empty or unknown string leaves the selection
     * unchanged but still triggers a redraw.
     */
    public void setUserScrollIndex(String pinYin) {
        if (!TextUtils.isEmpty(pinYin)) {
            for (int i = 0; i < mCountryCode.length; i++) {
                if (pinYin.equals(mCountryCode[i])) {
                    selectedIndex = i;
                }
            }
        }
        invalidate();
    }

}
