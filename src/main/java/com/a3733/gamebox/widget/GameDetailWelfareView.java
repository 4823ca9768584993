package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The welfare (福利) section of a game's detail page: an expandable text under the heading
 * "游戏福利"; the page fills it through the ExpandableLayout setters.
 */
public class GameDetailWelfareView extends ExpandableLayout {

    public GameDetailWelfareView(Context context) {
        super(context);
        // Both constructors set the same heading, so a change to it must be made in both.
        tvTitle.setText("游戏福利");
    }

    public GameDetailWelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvTitle.setText("游戏福利");
    }
}
