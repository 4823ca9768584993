/*
 * Trade screen for the user's pick-ups: the base toolbar is turned off in favour of the layout's
 * own bar. PickUpTradeFragment fills the container on first creation only, and onClick dispatches
 * the two bar buttons by view id.
 */
package com.a3733.gamebox.ui.pickup;

import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.xyzx.zxsq.R;

/**
 * 我的捡漏订单（PickUpTradeFragment）：自带的顶栏有返回和客服两个按钮，由 PickUpTradeActivity_ViewBinding 绑定
 */
public class PickUpTradeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_trade;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, PickUpTradeFragment.newInstance())
                    .commit();
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // Ids other than the back and service buttons are ignored.
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivKefu) {
            ServiceCenterActivity.start(activity);
        }
    }
}
