/*
 * Hosts a pager with a single tab, whose page is picked by the item_style argument, and ties the
 * tab strip to that pager. It can also pad the top for a transparent status bar. newInstance
 * stores both options in the arguments bundle and readArguments reads them back. initView builds
 * the pager adapter before attaching it, so initPagerAdapter must run before viewPager.setAdapter.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import util.DensityUtils;

public class HomeTabFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    public boolean transparentStatusBar;
    public int itemStyle;

    /**
     * Use this factory so readArguments finds both keys; the key strings here must match the ones
     * read there.
     */
    public static HomeTabFragment newInstance(boolean transparentStatusBar, int itemStyle) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transparentStatusBar);
        args.putInt("item_style", itemStyle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void readArguments() {
        // When a key is absent the defaults apply: padding for a transparent status bar is on and
        // the style is 1.
        transparentStatusBar = getArguments().getBoolean("trans_status_bar", true);
        itemStyle = getArguments().getInt("item_style", 1);
    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        super.initView(root, container, savedInstanceState);
        // The action icon in the shared layout is hidden on this screen.
        ivAction.setVisibility(View.GONE);

        initPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (transparentStatusBar) {
            // Pushes the content down by the status bar height so it is not drawn under a
            // transparent status bar.
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    public final void initPagerAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        // 2 and 3 pick the middle and right strategy pages; 1 and any other value fall to default,
        // the left page. Each case adds exactly one tab, titled with the app name.
        switch (itemStyle) {
            default:
                pagerAdapter.addItem(new HomeStrategyLeftFragment(), getResources().getString(R.string.app_name));
                break;
            case 2:
                pagerAdapter.addItem(new HomeStrategyMiddleFragment(), getResources().getString(R.string.app_name));
                break;
            case 3:
                pagerAdapter.addItem(new HomeStrategyRightFragment(), getResources().getString(R.string.app_name));
                break;
        }
    }
}
