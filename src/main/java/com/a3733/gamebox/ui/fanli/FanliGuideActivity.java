/*
 * Shows the rebate guide in a WebViewFragment with the activity toolbar turned off. The caller can
 * optionally open it at a numbered section, passed through EXTRA_POSITION.
 */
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

    public static final String EXTRA_POSITION = "position";

    /**
     * Starts without EXTRA_POSITION, which onCreate reads as 0 and treats as no section.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FanliGuideActivity.class));
    }

    /**
     * Opens the guide at one of its sections (the rebate-content line passes 1, "check role id"
     * passes 6); the page reads the section from its query string.
     */
    public static void start(Activity activity, int position) {
        Intent intent = new Intent(activity, FanliGuideActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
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
        // The fragment is added only on first creation, since the fragment manager restores it
        // afterwards.
        if (savedInstanceState == null) {
            String url = FloatBoxUrls.rebateGuideUrl();
            int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
            // Only positive positions are appended, so 6 gives rebateGuideUrl() + "?position=6". A
            // position of 0, or no extra at all, loads the plain URL.
            if (position > 0) {
                url = url + "?position=" + position;
            }
            FragmentHelper.add(getSupportFragmentManager(),
                    WebViewFragment.newInstance(url, "返利指南", false), R.id.flContent);
        }
    }
}
