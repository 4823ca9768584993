/*
 * Top-level tab screen for game circles. `addTabs` creates the pager adapter with one
 * `CircleZybChildFragment` per game category, and `initView` attaches that adapter to the pager
 * and links the tab strip to it.
 */
package com.a3733.gamebox.zyb.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class CircleZybTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_zyb_tablayout;
    }

    @Override
    public void readArguments() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // `addTabs` creates `pagerAdapter`, so it must run before `setAdapter`, or the pager would
        // get no pages.
        addTabs();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Tab order follows the `addItem` order, giving eight tabs. Each code passed in must be one
     * that `CircleZybChildFragment.newInstance` handles, or that page falls back to category -1.
     */
    public final void addTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(1), "英雄联盟");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(2), "守望先锋");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(3), "自走棋");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(4), "地下城与勇士");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(5), "云顶之弈");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(6), "单机综合");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(8), "手游综合");
        pagerAdapter.addItem(CircleZybChildFragment.newInstance(9), "王者荣耀");
    }

}
