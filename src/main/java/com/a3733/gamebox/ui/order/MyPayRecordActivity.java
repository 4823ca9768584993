/*
 * Shows the user's orders as two tabs, each a MyPayRecordFragment built with a status code: 2 for
 * paid records and 1 for unpaid ones. Both pages are added to the inherited pager adapter, in that
 * order, before setupTabs runs.
 */
package com.a3733.gamebox.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.order.fragment.MyPayRecordFragment;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

public class MyPayRecordActivity extends BaseTabActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPayRecordActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pay_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("我的订单");
        applyToolbarStyle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The code is sent to the server as the record type and matches the status values
        // MyPayRecordAdapter checks: 2 paid, 1 unpaid.
        pagerAdapter.addItem(MyPayRecordFragment.newInstance(2), "支付成功");
        pagerAdapter.addItem(MyPayRecordFragment.newInstance(1), "未支付");
        setupTabs();
    }
}
