package com.a3733.gamebox.ui.fanli;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.WebViewFragment;
import com.xyzx.zxsq.R;

import api.FloatBoxUrls;
import helper.FragmentHelper;

/**
 * 返利指南：说明怎样申请返利的网页（标题由网页 fragment 自己显示）
 */
public class FanliGuideActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FanliGuideActivity.class));
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentHelper.add(getSupportFragmentManager(),
                    WebViewFragment.newInstance(FloatBoxUrls.rebateGuideUrl(), "返利指南", false), R.id.flContent);
        }
    }
}
