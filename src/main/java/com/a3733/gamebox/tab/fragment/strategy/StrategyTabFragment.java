/*
 * Builds the tabbed strategy screen: a search button above a TabLayout and a ViewPager with one
 * StrategyPageFragment per category. onViewCreated first creates the pager adapter on the child
 * fragment manager and then requests the category list. Each returned category adds a page titled
 * with its title. setupTabs runs after success, failure, or null data, so the tabs are set up even
 * with no pages. The isStrategyInfo flag from the arguments is passed on to every page and to the
 * search screen.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.tab.activity.StrategySearchActivity;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.DensityUtils;

public class StrategyTabFragment extends BaseTabFragment {

    public static final String IS_STRATEGY_INFO = "is_strategy_info";

    /**
     * isStrategyInfo is unboxed when stored, so a null value throws a NullPointerException.
     */
    public static StrategyTabFragment newInstance(boolean transStatusBar, Boolean isStrategyInfo) {
        StrategyTabFragment fragment = new StrategyTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putBoolean(IS_STRATEGY_INFO, isStrategyInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    public List<JBeanStrategyCate.DataBean> tabBeans;
    public boolean transStatusBar;
    public boolean isStrategyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_strategy;
    }

    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        // The status-bar flag defaults to true and the info flag defaults to false when absent.
        isStrategyInfo = getArguments().getBoolean(IS_STRATEGY_INFO, false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        if (transStatusBar) {
            // Moves the top bar below the status bar when the bar is drawn over the layout.
            rlTop.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    @OnClick(R.id.btnSearch)
    public void onClick(View view) {
        // The search screen receives the same flag as the pages, so it searches the same kind of
        // content.
        StrategySearchActivity.start(getActivity(), isStrategyInfo);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the request, because the success callback adds pages to
        // it.
        createPagerAdapter();
        loadTabCategories();
    }

    // 加载栏目
    public final void loadTabCategories() {
        ApiClient.getInstance().getStrategyCates(activity, new ApiCallback<JBeanStrategyCate>() {
            @Override
            public void onError(int code, String msg) {
                // On failure, the tabs are still set up, with no category pages.
                setupTabs();
            }

            @Override
            public void onSuccess(JBeanStrategyCate bean) {
                if (destroyed) return;

                tabBeans = bean.getData();
                if (tabBeans == null) {
                    setupTabs();
                    return;
                }

                for (JBeanStrategyCate.DataBean beanCate : tabBeans) {
                    // Pages are added in the order the server returned the categories, each under
                    // its category title.
                    pagerAdapter.addItem(StrategyPageFragment.newInstance(beanCate, isStrategyInfo), beanCate.getTitle());
                }

                setupTabs();
            }
        });
    }

    // 创建适配器
    public final void createPagerAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
    }

}
