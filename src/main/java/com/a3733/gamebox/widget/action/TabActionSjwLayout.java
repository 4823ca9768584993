package com.a3733.gamebox.widget.action;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import util.DensityUtils;

/**
 * The action tabs of the SJW-style home list: the same scrolling tabs as TabActionLayout, drawn
 * as a rounded white card inset from the list edges.
 */
public class TabActionSjwLayout extends TabActionLayout {

    public TabActionSjwLayout(Context context) {
        this(context, null);
    }

    public TabActionSjwLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xFFFFFFFF);
        card.setCornerRadius(DensityUtils.dp2px(8.0F));
        setBackground(card);
        // Top padding only. The sides stay 0, so the width cut below comes from the margins alone.
        setPadding(0, DensityUtils.dp2px(10.0F), 0, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These 10dp side margins make up the 20dp taken off availableWidth below. Keep the two in
        // step.
        lp.leftMargin = DensityUtils.dp2px(10.0F);
        lp.rightMargin = DensityUtils.dp2px(10.0F);
        lp.topMargin = DensityUtils.dp2px(5.0F);
        lp.bottomMargin = DensityUtils.dp2px(5.0F);
        setLayoutParams(lp);
        // the card is 20dp narrower than the screen
        availableWidth -= DensityUtils.dp2px(20.0F);
    }
}
