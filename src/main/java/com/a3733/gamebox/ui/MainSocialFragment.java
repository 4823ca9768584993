/*
 * Shows a two-tab social screen, followed and square, each backed by its own child fragment in the
 * inherited viewPager and linked to tabLayout. newInstance stores a trans_status_bar flag in the
 * arguments, and the view setup happens in initView after the base class has run its own.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.index.Dynamic2SquareFragment;
import com.a3733.gamebox.ui.index.DynamicFollowedFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class MainSocialFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public MainSocialFragment() {
    }

    public static MainSocialFragment newInstance(boolean transStatusBar) {
        MainSocialFragment fragment = new MainSocialFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_social;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // Runs first so that the base class can set up the inherited viewPager before the adapter
        // is attached.
        super.initView(view, container, savedInstanceState);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Tab titles come from string resources, and the followed tab is first.
        pagerAdapter.addItem(DynamicFollowedFragment.newInstance(), getString(R.string.follow));
        pagerAdapter.addItem(Dynamic2SquareFragment.newInstance(), getString(R.string.square));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void onShownChanged(boolean first, boolean isShown) {
        // Adds nothing to the base behaviour.
        super.onShownChanged(first, isShown);
    }

}
