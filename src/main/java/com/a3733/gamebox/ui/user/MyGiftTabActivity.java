/*
 * Shows the user's gift bags as a single "whole" tab holding a GameGiftListFragment.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

public class MyGiftTabActivity extends BaseTabActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing null to newInstance selects the gift list; only one tab is added.
        pagerAdapter.addItem(GameGiftListFragment.newInstance(null), getString(R.string.whole));
        setupTabs();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_gift_bag));
        applyToolbarStyle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_new;
    }

    @Override
    public void readIntentExtras() {

    }
}
