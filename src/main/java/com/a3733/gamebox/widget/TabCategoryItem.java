/*
 * A vertical LinearLayout holding one padded title TextView built in code; init fills it from a
 * category bean.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.xyzx.zxsq.R;

/**
 * A row of the category tab list: the navigation title of its group.
 */
public class TabCategoryItem extends LinearLayout {

    private final TextView mTvTitle;

    public TabCategoryItem(Context context) {
        this(context, null);
    }

    public TabCategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Sets its own full-width params; a parent that adds it with other params replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12dp, used as padding on all four sides of the title.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setTextColor(getResources().getColor(R.color.text_333));
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setPadding(pad, pad, pad, pad);
        addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(Activity activity, JBeanGameCateNav.GameCateBean item) {
        // A null item clears the text instead of failing.
        mTvTitle.setText(item == null ? null : item.getNavTitle());
    }
}
