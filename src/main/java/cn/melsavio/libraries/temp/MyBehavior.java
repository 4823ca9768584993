/*
 * Extends the AppBarLayout scrolling-view behavior so that, on each dependency change the
 * CoordinatorLayout reports, an optional target view set through setLayout gets its bottom padding
 * set to its own current top.
 */
package cn.melsavio.libraries.temp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MyBehavior extends AppBarLayout.ScrollingViewBehavior {
    public View target;

    public MyBehavior() {
        super();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        if (target != null) {
            // Only bottom padding changes: a target whose top is 120px gets 120px bottom padding.
            target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), target.getPaddingRight(), target.getTop());
        }
        return result;
    }

    public void setLayout(View target) {
        this.target = target;
    }


    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
