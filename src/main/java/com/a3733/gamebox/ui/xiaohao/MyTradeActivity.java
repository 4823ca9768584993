/*
 * Hosts the buy, sell and bargain tabs of the user's trades, each a MyTradeFragment, and can open
 * on a given tab and sub-tab passed as extras. The tabs are added in the order of the fragment's
 * TYPE constants (0 buy, 1 sell, 2 bargain), so page serves both as a tab index and as a type.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

/**
 * 我的交易：购买、出售、砍价三页（MyTradeFragment），可直接打开某页的某个子标签
 */
public class MyTradeActivity extends BaseTabActivity {

    public int page;
    public int childPage;

    public static void startViewPager(Context context, int page) {
        startViewPager(context, page, 0);
    }

    /**
     * An Activity is also a Context, so this overload reaches the same intent-building method,
     * with sub-tab 0.
     */
    public static void startViewPager(Activity activity, int page) {
        startViewPager(activity, page, 0);
    }

    public static void startViewPager(Context context, int page, int childPage) {
        Intent intent = new Intent(context, MyTradeActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("child_page", childPage);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void readIntentExtras() {
        page = getIntent().getIntExtra("page", 0);
        childPage = getIntent().getIntExtra("child_page", 0);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的交易");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the tab named by page receives childPage. Example: page 1 with childPage 2 opens
        // the sell tab on its sub-tab 2, and the other tabs get sub-tab 0.
        pagerAdapter.addItem(MyTradeFragment.newInstance(MyTradeFragment.TYPE_BUY,
                page == MyTradeFragment.TYPE_BUY ? childPage : 0), "购买");
        pagerAdapter.addItem(MyTradeFragment.newInstance(MyTradeFragment.TYPE_SELL,
                page == MyTradeFragment.TYPE_SELL ? childPage : 0), "出售");
        pagerAdapter.addItem(MyTradeFragment.newInstance(MyTradeFragment.TYPE_BARGAIN,
                page == MyTradeFragment.TYPE_BARGAIN ? childPage : 0), "砍价");
        setupTabs();
        // Page 0 is already the first tab. An out-of-range page such as 5 is ignored, so the first
        // tab shows.
        if (page > 0 && page < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(page);
        }
    }
}
