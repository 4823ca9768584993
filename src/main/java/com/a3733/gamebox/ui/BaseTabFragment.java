package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

/**
 * 内含标签页的 fragment：布局里 id 为 viewPager 的 ViewPager 和 tabLayout 的 TabLayout，
 * 页面放进 pagerAdapter（子 fragment 管理器）
 */
public abstract class BaseTabFragment extends BaseFragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HMFragmentPagerAdapter pagerAdapter;

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
    }

    /**
     * 把 pagerAdapter 的页面装进 ViewPager，并让 TabLayout 跟随
     */
    public void setupTabs() {
        viewPager.setAdapter(pagerAdapter);
        // Layouts without a tabLayout just show the pager.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
