/*
 * Hosts a WebViewFragment that loads the mission index page under the title "赚金币", with the
 * activity's own toolbar switched off.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.WebViewFragment;
import com.xyzx.zxsq.R;

import api.H5Urls;
import helper.FragmentHelper;

/**
 * 赚金币：任务中心的网页，做任务领金币（标题由网页 fragment 自己显示）
 */
public class BtnMakeGoldActivity extends BaseActivity {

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
        // Added only on a fresh start; after recreation the restored fragment is kept instead of
        // creating a second web view.
        if (savedInstanceState == null) {
            FragmentHelper.add(getSupportFragmentManager(),
                    WebViewFragment.newInstance(H5Urls.missionIndexUrl(), "赚金币", false), R.id.flContent);
        }
    }
}
