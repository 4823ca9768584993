/*
 * Shows the exchange record screen from its layout and sets its title in setupToolbar; initData,
 * refresh and load-more have empty bodies.
 */
package com.a3733.gamebox.tab.fragment.welfare;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.tab.activity.BaseVestActivity;
import com.xyzx.zxsq.R;

public class WelfareRecordActivity extends BaseVestActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is set before the base setupToolbar is called, so the base method already gets
        // a titled toolbar.
        toolbar.setTitle(R.string.exchange_record);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
