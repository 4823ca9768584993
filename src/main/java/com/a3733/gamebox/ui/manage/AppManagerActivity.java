/*
 * Hosts a three-tab screen for downloads, installed apps and updates. Callers open it through the
 * start overloads, which pack a tab index and two flags into the intent. readIntentExtras reads
 * them back under the same keys, and onCreate passes the flags on to the tab fragments and opens
 * the requested tab.
 */
package com.a3733.gamebox.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

public class AppManagerActivity extends BaseTabActivity {
    /**
     * Tab positions, matching the order in which onCreate adds the pages.
     */
    public static final int ITEM_DOWNLOAD = 0;
    public static final int ITEM_INSTALLED = 1;
    public static final int ITEM_UPDATE = 2;

    public int pageIndex;

    public boolean isWebApp;
    public boolean isFromUpdate;

    /**
     * The shorter overloads set the flags they omit to false.
     */
    public static void start(Activity activity, int pageIndex) {
        start(activity, pageIndex, false);
    }

    public static void start(Activity activity, int pageIndex, boolean isWebApp) {
        start(activity, pageIndex, isWebApp, false);
    }

    public static void start(Activity activity, int pageIndex, boolean isWebApp, boolean isFromUpdate) {
        Intent intent = new Intent(activity, AppManagerActivity.class);
        intent.putExtra("index", pageIndex);
        intent.putExtra("is_web_app", isWebApp);
        intent.putExtra("is_from_up", isFromUpdate);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_new;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.application_management));
        applyToolbarStyle();
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to the first tab and to false flags.
            pageIndex = intent.getIntExtra("index", 0);
            isWebApp = intent.getBooleanExtra("is_web_app", false);
            isFromUpdate = intent.getBooleanExtra("is_from_up", false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(DownloadFragment.newInstance(isWebApp, isFromUpdate), getString(R.string.download_management));
        pagerAdapter.addItem(InstalledFragment.newInstance(isWebApp), getString(R.string.installed_apps));
        pagerAdapter.addItem(UpdateFragment.newInstance(isWebApp), getString(R.string.to_update));
        setupTabs();
        // Selects the tab given by the extra. For example, ITEM_UPDATE (2) opens the update page,
        // which is added third above.
        viewPager.setCurrentItem(pageIndex);
    }
}
