/*
 * Shows the server-opening screen as three tabs, each a ServerListFragment created with one of the
 * TYPE_ constants, paged by the inherited viewPager and titled through tabLayout. initView builds
 * the pager, then pads the top container and stretches the top background by the status bar
 * height. onShownChanged restyles the top bar and registers the download badge while the screen is
 * visible, and unregisters the badge when it is hidden. onClick routes the QR code, download badge
 * and search views to their activities, and fast repeat clicks are dropped.
 */
package com.a3733.gamebox.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.ServerListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;

import app.service.AppManager;

/**
 * 开服页面
 */
public class MainServerFagment extends BaseTabFragment {
    /**
     * Passed to ServerListFragment.newInstance to choose which list each tab loads; the values 1
     * to 3 match the tab order below.
     */
    public static final int TYPE_TODAY = 1;   //今日开服
    public static final int TYPE_COMING = 2;   //开服预告
    public static final int TYPE_OPENED = 3;   //已开新服

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // Tabs appear in the order they are added: today, coming, opened.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_TODAY), "今日开服");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_COMING), "开服预告");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_OPENED), "已开新服");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // On KITKAT and later the bar is drawn under the status bar, so the content is pushed down
        // by that height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topContainer.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
            // Posted so that it runs after layout, when ivTopBarBg has its layout params.
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    // unbind may have cleared the field before the posted runnable runs.
                    if (ivTopBarBg == null) {
                        return;
                    }
                    ViewGroup.LayoutParams params = ivTopBarBg.getLayoutParams();
                    if (params == null) {
                        return;
                    }
                    // Adds rather than sets the height, so the background covers its layout height
                    // plus the status bar; for example 150px plus 60px gives 210px.
                    params.height += DensityUtils.getStatusBarHeight(getResources());
                    ivTopBarBg.setLayoutParams(params);
                }
            });
        }
    }

    @Override
    public void readArguments() {

    }

    @OnClick({R.id.ivQrCode, R.id.downloadBadgeView, R.id.btnSearch})
    public void onClick(View view) {
        // Drops the click when ClickUtils judges it too close to the previous one.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivQrCode:
                QRCodeActivity.start(activity);
                break;
            case R.id.downloadBadgeView:
                ActivityNavigator.start(activity, AppManagerActivity.class);
                break;
            case R.id.btnSearch:
                SearchActivity.start(activity, view);
                break;
        }
    }

    @Override
    public void onShownChanged(boolean first, boolean isShown) {
        super.onShownChanged(first, isShown);
        if (isShown) {
            AppManager.getInstance().applyTopBarStyle(activity, ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }
        // On the first notification, nothing has been registered yet if the screen starts hidden,
        // so unregister is skipped.
        if (isShown) {
            downloadBadgeView.register(activity);
        } else if (!first) {
            downloadBadgeView.unregister();
        }
    }

}
