/*
 * Rebuilds a vertical list of setting rows from a list of actions on each init call, and hides
 * itself when there is nothing to show.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanAction;
import com.xyzx.zxsq.R;

import java.util.List;

public class DynamicItems extends LinearLayout {

    public DynamicItems(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private View getHorzLine() {
        View view = new View(getContext());
        // One pixel tall and as wide as the parent, used as the divider between rows.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
        return view;
    }

    public void init(Activity activity, List<BeanAction> beans) {
        removeAllViews();
        if (beans == null || beans.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // The first row is preceded by the gap layout and each later row by a thin divider. For
        // example, three beans give six children: gap, row, line, row, line, row.
        for (int i = 0; i < beans.size(); i++) {
            if (i == 0)
                addView(View.inflate(activity, R.layout.include_line_hor_gap, null));
            else
                addView(getHorzLine());
            addView(new SettingItem(activity, beans.get(i)));
        }
    }
}
