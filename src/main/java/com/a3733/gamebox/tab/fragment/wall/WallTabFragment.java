/*
 * Hosts a tab layout with a view pager that holds one wallpaper page, titled with the app name.
 * initView hides the action icon, builds the pager adapter through setupTabs and links the tabs to
 * the pager. Unlike the video tab, it reads no arguments and adds no status bar padding.
 */
package com.a3733.gamebox.tab.fragment.wall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.tab.fragment.home.HomeWallPaperFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class WallTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        ivAction.setVisibility(View.GONE);
        // setupTabs has to come first, because it assigns the pagerAdapter that the next line
        // passes to the pager.
        setupTabs();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void setupTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new HomeWallPaperFragment(), getResources().getString(R.string.app_name));
    }
}
