package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

/**
 * 热门网游
 */
public class OtherGameActivity extends BaseTabActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void setupToolbar(Toolbar bar) {
        bar.setTitle(R.string.best_selling_online_games);
        super.setupToolbar(bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String name = getString(R.string.hottest_online_games);
        // A single tab holding the hottest online games; setupTabs() is called after the tab is added.
        pagerAdapter.addItem(new TabUcGameFragment(), name);
        setupTabs();
    }

}
