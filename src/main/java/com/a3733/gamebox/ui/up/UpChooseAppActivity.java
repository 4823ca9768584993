/*
 * Lets the user pick an app to upload and returns that choice to the caller. It has two tabs, one
 * built from UpChooseAppFragment and one from UpChooseApkFragment. Both fragments share one
 * OnAppSelectedListener, which puts the path, icon and name into a result Intent under the
 * SELECTED_APP_* keys, sets RESULT_OK and finishes. Callers open it through startForResult and
 * read those keys back with their request code.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpChooseApkFragment;
import com.a3733.gamebox.ui.up.tab.UpChooseAppFragment;
import util.ActivityNavigator;
import com.xyzx.zxsq.R;

public class UpChooseAppActivity extends BaseTabActivity {

    /**
     * Called by either tab fragment when an entry is picked; all three strings go back to the
     * caller unchanged as intent extras.
     */
    public interface OnAppSelectedListener {
        void onAppSelected(String appPath, String appIcon, String appName);
    }

    /**
     * Result extra keys; the caller must read them with these exact names.
     */
    public static final String SELECTED_APP_NAME = "selected_app_name";
    public static final String SELECTED_APP_PATH = "selected_app_path";
    public static final String SELECTED_APP_ICON_PATH = "selected_app_icon_path";

    public static void startForResult(Activity activity, int requestCode) {
        ActivityNavigator.startForResult(activity, UpChooseAppActivity.class, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_choose_app;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setTitleText("添加资源");

        applyToolbarStyle();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnAppSelectedListener listener = new OnAppSelectedListener() {
            @Override
            public void onAppSelected(String appPath, String appIcon, String appName) {
                Intent intent = new Intent();
                intent.putExtra(SELECTED_APP_NAME, appName);
                intent.putExtra(SELECTED_APP_PATH, appPath);
                intent.putExtra(SELECTED_APP_ICON_PATH, appIcon);
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        UpChooseAppFragment fragApp = UpChooseAppFragment.newInstance();
        fragApp.setOnItemSelectedListener(listener);
        pagerAdapter.addItem(fragApp, "本地应用");

        UpChooseApkFragment fragApk = UpChooseApkFragment.newInstance();
        fragApk.setOnItemSelectedListener(listener);
        pagerAdapter.addItem(fragApk, "本地安装包");

        // Runs after both addItem calls, so the tabs are built with both pages, in the order they
        // were added.
        setupTabs();
    }

}
