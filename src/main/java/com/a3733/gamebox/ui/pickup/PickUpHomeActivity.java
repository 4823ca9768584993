/*
 * Pick-up home screen: it hosts PickUpHomeFragment in the container layout and adds a right-hand
 * toolbar action that opens the trade screen. The fragment is added only on first creation. After
 * a configuration change the fragment manager restores it, so adding it again would stack a second
 * copy.
 */
package com.a3733.gamebox.ui.pickup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

/**
 * 捡漏：可捡的小号列表（PickUpHomeFragment）；标题栏右侧“我的捡漏”打开 PickUpTradeActivity
 */
public class PickUpHomeActivity extends BaseActivity {

    public static void start(Context context) {
        ActivityNavigator.start(context, PickUpHomeActivity.class);
    }

    public static void start(Activity activity) {
        // The cast routes the Activity overload to the Context one, so both start the screen the
        // same way.
        start((Context) activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("捡漏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initToolbar() {
        // When toolbar is null, no right-hand action is set up.
        if (toolbar != null) {
            toolbar.setTextRightTitle("我的捡漏");
            toolbar.getTv_right_title().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.start(activity, PickUpTradeActivity.class);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, PickUpHomeFragment.newInstance(0))
                    .commit();
        }
    }
}
