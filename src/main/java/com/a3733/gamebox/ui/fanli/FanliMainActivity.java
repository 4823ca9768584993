/*
 * Two-tab rebate screen: one tab applies for a rebate, the other lists the user's own records. A
 * caller can open it on either tab through the "tab_index" extra.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

/**
 * 返利：“申请返利”（选游戏，TabFanliGameFragment）和“我的返利”（申请记录，MyfanliTabFragment）两页
 */
public class FanliMainActivity extends BaseTabActivity {

    public static final int TAB_APPLY = 0;
    public static final int TAB_MINE = 1;

    /**
     * Read from the intent in readIntentExtras, defaulting to TAB_APPLY, and applied once the tabs
     * exist in onCreate.
     */
    public int tabIndex;

    public static void start(Context context, int tabIndex) {
        Intent intent = new Intent(context, FanliMainActivity.class);
        intent.putExtra("tab_index", tabIndex);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void readIntentExtras() {
        tabIndex = getIntent().getIntExtra("tab_index", TAB_APPLY);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("返利");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab order must match TAB_APPLY and TAB_MINE, because callers pick tabs by those
        // indexes.
        pagerAdapter.addItem(new TabFanliGameFragment(), "申请返利");
        pagerAdapter.addItem(MyfanliTabFragment.newInstance(0), "我的返利");
        setupTabs();
        // Index 0 is already the current page. An out-of-range value such as 5 is ignored instead
        // of being passed to the pager.
        if (tabIndex > 0 && tabIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tabIndex);
        }
    }
}
