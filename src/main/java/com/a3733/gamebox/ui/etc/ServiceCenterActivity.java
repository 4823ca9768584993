/*
 * Shows the customer-service web page, titled 客服中心, in the shared web-view layout. It does this by
 * placing a MainServiceCenterFragment built from AppPageUrls.kefuPageUrl() into flContent.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainServiceCenterFragment;
import com.xyzx.zxsq.R;

import api.AppPageUrls;

import util.ActivityNavigator;

/**
 * 客服中心：客服网页（MainServiceCenterFragment）
 */
public class ServiceCenterActivity extends BaseActivity {

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, ServiceCenterActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("客服中心");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy in flContent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, MainServiceCenterFragment.newInstance(false, AppPageUrls.kefuPageUrl(), null))
                    .commit();
        }
    }
}
