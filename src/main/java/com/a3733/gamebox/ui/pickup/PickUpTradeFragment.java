/*
 * Hosts the three order tabs (all, to be paid, purchased) in a view pager. initTabs builds the
 * pager adapter and its child fragments, then initView attaches the adapter to the pager and links
 * the tab strip to it.
 */
package com.a3733.gamebox.ui.pickup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

public class PickUpTradeFragment extends BaseTabFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static PickUpTradeFragment newInstance() {
        Bundle args = new Bundle();

        PickUpTradeFragment fragment = new PickUpTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_up_trade;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // initTabs must run before setAdapter because it is what creates pagerAdapter; the pager
        // is given the adapter before the tab strip is linked to it.
        initTabs();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab strip is hidden when there is at most one page. With the three pages added
        // above, the count is 3 and the strip stays visible.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    public final void initTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Each child gets its tab code through newInstance, and that code selects its status
        // filter: all is -1, to be paid is 0 and purchased is 1.
        pagerAdapter.addItem(PickUpTradeChildFragment.newInstance(PickUpTradeChildFragment.TAB_MY_ORDER_ALL), getString(R.string.whole));
        pagerAdapter.addItem(PickUpTradeChildFragment.newInstance(PickUpTradeChildFragment.TAB_MY_ORDER_WAIT_PAY), getString(R.string.to_be_paid));
        pagerAdapter.addItem(PickUpTradeChildFragment.newInstance(PickUpTradeChildFragment.TAB_MY_ORDER_HAVE_PAY), getString(R.string.purchased));
    }
}
