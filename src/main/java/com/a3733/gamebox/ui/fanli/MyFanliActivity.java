/*
 * A standalone screen titled 我的返利 for the user's rebate records. It hosts MyfanliTabFragment with
 * argument 0, the same fragment and argument FanliMainActivity uses for its second tab.
 */
package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

/**
 * 我的返利：返利申请记录（MyfanliTabFragment）
 */
public class MyFanliActivity extends BaseActivity {

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, MyFanliActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的返利");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on a fresh start, since the fragment manager restores the existing fragment
        // after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, MyfanliTabFragment.newInstance(0))
                    .commit();
        }
    }
}
