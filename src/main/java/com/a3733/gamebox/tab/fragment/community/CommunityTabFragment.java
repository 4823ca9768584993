/*
 * A tab screen that pages between a square feed and a followed feed under a TabLayout. newInstance
 * stores the status-bar flag, readArguments reads it back, and initView builds the pages, attaches
 * the pager to the tabs and adds top padding when the flag is set. The action icon opens the post
 * screen for logged-in users and the login screen for everyone else.
 */
package com.a3733.gamebox.tab.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareFragment;
import com.a3733.gamebox.ui.index.DynamicFollowedFragment;
import com.a3733.gamebox.ui.index.DynamicReleaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;
import util.DensityUtils;
import util.ClickUtils;

import app.service.UserManager2;

public class CommunityTabFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public boolean transStatusBar;

    public static CommunityTabFragment newInstance(boolean transStatusBar) {
        CommunityTabFragment fragment = new CommunityTabFragment();
        Bundle bundle = new Bundle();
        // The key must match the one in readArguments. Without it the flag falls back to true
        // there.
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void readArguments() {
        // getArguments() must be non-null, which newInstance ensures. A missing key gives true.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // initTabs must run before setAdapter, because it creates the inherited pagerAdapter that
        // the pager uses.
        initTabs();
        viewPager.setAdapter(pagerAdapter);
        // Linking after the adapter is set lets the TabLayout take one tab per page, titled in
        // order: social, then follow.
        tabLayout.setupWithViewPager(viewPager);

        if (transStatusBar) {
            // The top padding equals the status-bar height, which keeps the tabs below a
            // see-through status bar.
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    public final void initTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(Dynamic2SquareFragment.newInstance(), getString(R.string.tab_social));
        pagerAdapter.addItem(DynamicFollowedFragment.newInstance(), getString(R.string.follow));
    }

    @OnClick({R.id.ivAction})
    public void onClick(View view) {
        // This second guard runs on top of the debounced listener in the binding and drops rapid
        // repeat taps.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.ivAction) {
            if (UserManager2.getInstance().isLoggedIn()) {
                ActivityNavigator.start(activity, DynamicReleaseActivity.class);
            } else {
                // The login screen is started plainly here, not for a result, so this fragment
                // gets no reply when login ends.
                LoginActivity.start(activity);
            }
        }
    }
}
