/*
 * A ViewPager whose height follows the current page: before the normal measure pass it measures
 * that page with unlimited height, then fixes its own height to the result. refreshHeight
 * re-applies the layout params, which requests a new layout and so a new measure after a page
 * change.
 */
package com.a3733.gamebox.widget.gamefeature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import util.Logger;

@Deprecated
public class GFViewPager extends ViewPager {
    
    public static final String TAG = GFViewPager.class.getSimpleName();

    public GFViewPager(Context context) {
        this(context, null);
    }

    public GFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        {   // 使高度适应page内容
            // Takes the child at the current item's index; with no child, the incoming height spec
            // is used unchanged.
            View child = getChildAt(getCurrentItem());
            if (child != null) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                Logger.info(TAG, "onMeasure -> " + getCurrentItem() + ", " + h);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void refreshHeight() {
        Logger.debug(TAG, "refreshHeight");
        // With no layout params, no new layout is requested.
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        if (params != null)
            setLayoutParams(params);
    }
}
