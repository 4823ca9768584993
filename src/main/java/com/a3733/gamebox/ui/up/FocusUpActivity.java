/*
 * Hosts a two-page screen with one page of uploader entries and one page of uploaded resources,
 * shown under a tab strip. onCreate fills the inherited pager adapter with both fragments and then
 * calls setupTabs. setupTabs binds that adapter to the pager and builds one custom tab per page.
 * Two listeners keep the tabs and pages in step: paging moves and selects the tab, and picking a
 * tab restyles the titles and switches the page.
 */
package com.a3733.gamebox.ui.up;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpLoaderFragment;
import com.a3733.gamebox.ui.up.tab.UpResFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class FocusUpActivity extends BaseTabActivity {

    /**
     * Returns the inherited tab strip so the anonymous listeners below can reach it;
     * getSelectTabLayout returns the same object.
     */
    public static TabLayout getScrollTabLayout(FocusUpActivity activity) {
        return activity.tabLayout;
    }

    public static TabLayout getSelectTabLayout(FocusUpActivity activity) {
        return activity.tabLayout;
    }

    public static ViewPager getPagerView(FocusUpActivity activity) {
        return activity.viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_up;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.focus_on_up));
        initStatusBar();
    }

    @Override
    public void setupTabs() {
        // The adapter must already hold its fragments at this point, because the loop below
        // creates one tab for each page the adapter reports.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator in step with a swipe in progress, so the indicator
                // tracks the finger and does not jump once the page settles.
                getScrollTabLayout(FocusUpActivity.this).setScrollPosition(position, positionOffset, true, true);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab runs the tab listener added below, so the title styles follow
                // swipes as well as taps.
                getSelectTabLayout(FocusUpActivity.this).getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tabs are added before the selection listener is registered, so the automatic selection
        // of the first tab does not restyle it; the first title is styled by hand instead.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tablayout_item_dot));
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            View customView = tab.getCustomView();

            TextView tvTab = customView.findViewById(R.id.tvTitle);
            tvTab.setText(pagerAdapter.getPageTitle(i));
            if(i == 0) {
                tvTab.setTextAppearance(this, R.style.tab_select_style);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Falls back to inflating the custom layout if a tab has none, so the title lookup
                // below finds a view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tvTitle))
                        .setTextAppearance(FocusUpActivity.this, R.style.tab_select_style);
                // Passes true so the pager animates to the page of the tapped tab.
                getPagerView(FocusUpActivity.this).setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tablayout_item_dot);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tvTitle))
                        .setTextAppearance(FocusUpActivity.this, R.style.tab_normal_style);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The add order sets the tab order: the uploader list is tab 0 and the resource list is
        // tab 1.
        pagerAdapter.addItem(UpLoaderFragment.newInstance(), getString(R.string.up_loader));
        pagerAdapter.addItem(UpResFragment.newInstance(), getString(R.string.up_res));

        // Runs after both fragments are added, so the pager and tab strip see two pages.
        setupTabs();
    }
}
