/*
 * Base for tabbed screens. onCreate finds the ViewPager and TabLayout and creates an empty pager
 * adapter on the activity's fragment manager. Subclasses add pages, then call setupTabs once, or
 * refreshTabs after the set of pages changes.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

/**
 * 标签页界面的基类：布局里 id 为 viewPager 的 ViewPager 和 tabLayout 的 TabLayout；
 * 子类在 onCreate 里 pagerAdapter.addItem(fragment, title) 后调用 setupTabs()
 */
public abstract class BaseTabActivity extends BaseActivity {

    public ViewPager viewPager;
    /**
     * May be null when the layout has no tab bar; both tab methods check it before use.
     */
    public TabLayout tabLayout;
    public HMFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
    }

    /**
     * 把 pagerAdapter 的页面装进 ViewPager，并让 TabLayout 跟随；只有一页时隐藏标签栏
     */
    public void setupTabs() {
        viewPager.setAdapter(pagerAdapter);
        // Keeps every other page alive. For example, 5 pages give a limit of 4, and with 0 or 1
        // page Math.max keeps the limit at 1.
        viewPager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getCount() - 1));
        if (tabLayout != null) {
            // More than 4 tabs scroll instead of sharing fixed widths: 5 pages give
            // MODE_SCROLLABLE, 4 give MODE_FIXED.
            tabLayout.setTabMode(pagerAdapter.getCount() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            tabLayout.setupWithViewPager(viewPager);
            // A single page hides the tab bar, since there is nothing to switch between.
            tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * pagerAdapter 的页面变了之后重新装配 ViewPager 和标签
     */
    public void refreshTabs() {
        pagerAdapter.notifyDataSetChanged();
        // The adapter is set only if setupTabs never attached it; otherwise notifying it is
        // enough.
        if (viewPager.getAdapter() != pagerAdapter) {
            viewPager.setAdapter(pagerAdapter);
        }
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        }
    }
}
