/*
 * Hosts a tab layout with a view pager that holds a single video list page, whose tab title is the
 * app name. newInstance stores the status-bar flag in the arguments, and readArguments copies it
 * into transStatusBar. initView then builds the pager adapter and links the tabs to the pager.
 * When the flag is set, it also pads the root layout down by the status bar height.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import util.DensityUtils;

/**
 * 【视频】
 */
public class VideoTabFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    public boolean transStatusBar;
    public static VideoTabFragment newInstance(boolean transStatusBar){
        VideoTabFragment fragment = new VideoTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void readArguments() {
        // Defaults to true when the argument key is absent.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        ivAction.setVisibility(View.GONE);
        // setupTabs must run before setAdapter, because it creates the pagerAdapter that the pager
        // receives.
        setupTabs();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        if (transStatusBar)
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
    }

    public final void setupTabs() {
        // Uses the child fragment manager, so the page fragment is nested in this fragment and not
        // in the activity.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new VideoFragment(), getResources().getString(R.string.app_name));
    }
}
