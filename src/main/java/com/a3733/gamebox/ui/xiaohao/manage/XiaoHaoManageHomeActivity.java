/*
 * Shows a two-tab pager for the trumpet_management screen: the first tab holds an
 * XiaoHaoManageFragment built with TYPE_ALL and the second one built with TYPE_GAME. Callers open
 * it through start, which stores the wanted tab position in the "index" extra. readIntentExtras
 * copies that extra into pageIndex, and onCreate moves the pager to it once both tabs exist.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

public class XiaoHaoManageHomeActivity extends BaseTabActivity {

    public static final int TYPE_ALL = 1;
    public static final int TYPE_GAME = 2;
    /**
     * Position of the tab to show first, read from the "index" extra; it is 0, the first tab, when
     * the extra is absent.
     */
    public int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_main;
    }

    @Override
    public void readIntentExtras() {
        pageIndex = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.trumpet_management));
        setToolbarLineViewVisibility(View.GONE);
        showHideNightShadow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(XiaoHaoManageFragment.newInstance(TYPE_ALL), getString(R.string.whole));
        pagerAdapter.addItem(XiaoHaoManageFragment.newInstance(TYPE_GAME), getString(R.string.by_game));
        setupTabs();

        // Only a nonzero index moves the pager, because position 0 is already current after
        // setupTabs; for example, start(context, 1) opens the by_game tab.
        if (pageIndex != 0) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * Opens on the first tab.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, XiaoHaoManageHomeActivity.class);
        intent.putExtra("index", index);
        ActivityNavigator.start(context, intent);
    }
}
