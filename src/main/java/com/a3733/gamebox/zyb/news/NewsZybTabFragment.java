/*
 * Shows the news page as one swipeable tab per game category. initView finds the tab strip and the
 * pager in the layout, then addTabs builds a new pager adapter holding one child list fragment per
 * category number, with the tab title beside it. Only after that is the adapter set on the pager
 * and the tab strip bound to it, so the tabs take their titles from the adapter.
 */
package com.a3733.gamebox.zyb.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;


import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

/**
 * 资讯：每个游戏分类一个标签页（NewsZybChildFragment）
 */
public class NewsZybTabFragment extends BaseTabFragment {

    TabLayout tabLayout;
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
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        // addTabs has to run before setAdapter because it is what creates pagerAdapter; setting
        // the adapter first would hand the pager a null or stale adapter.
        addTabs();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void addTabs() {
        // The child fragment manager makes the pages belong to this fragment, and each call builds
        // a new adapter, so calling addTabs again starts the tab list over.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Each number must be one accepted by NewsZybChildFragment.newInstance; 7 is skipped
        // there and here.
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(1), "英雄联盟");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(2), "守望先锋");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(3), "自走棋");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(4), "地下城与勇士");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(5), "云顶之弈");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(6), "单机综合");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(8), "手游综合");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(9), "王者荣耀");
    }

}
