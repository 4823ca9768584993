/*
 * Forms one tab of the trades screen and holds its own sub-tabs, chosen by type. Selling gets five
 * sale states, bargaining gets the sell and offer lists, and buying gets three order states.
 * newInstance stores the type and the starting sub-tab in the arguments, readArguments reads them
 * back, and initView builds the sub-tabs and selects the starting one.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.xyzx.zxsq.R;

/**
 * 我的交易的一页，内含按状态分的子标签：购买（订单）、出售（上架的小号）或砍价
 */
public class MyTradeFragment extends BaseTabFragment {

    public static final int TYPE_BUY = 0;
    public static final int TYPE_SELL = 1;
    public static final int TYPE_BARGAIN = 2;

    public int type;
    public int initialChild;

    /**
     * This overload opens on the first sub-tab.
     */
    public static MyTradeFragment newInstance(int type) {
        return newInstance(type, 0);
    }

    public static MyTradeFragment newInstance(int type, int initialChild) {
        MyTradeFragment fragment = new MyTradeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("child", initialChild);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_trade;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Without arguments, type stays 0 (the buy tab) and initialChild stays 0.
        if (args != null) {
            type = args.getInt("type", TYPE_BUY);
            initialChild = args.getInt("child", 0);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        switch (type) {
            case TYPE_SELL:
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_TRADE_ALL), "全部");
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_TRADE_CHECKING), "审核中");
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_TRADE_SELLIING), "在售");
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_TRADE_SELLED), "已出售");
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_TRADE_SOLDOUT), "已下架");
                break;
            case TYPE_BARGAIN:
                pagerAdapter.addItem(TabMyBargainFragment.newInstance(TabMyBargainFragment.TAB_MY_SELL), "我出售的");
                pagerAdapter.addItem(TabMyBargainFragment.newInstance(TabMyBargainFragment.TAB_MY_OFFER), "我出价的");
                break;
            // Any type other than sell or bargain, including an unknown value, gets the buy
            // sub-tabs.
            default:
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_ORDER_ALL), "全部");
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_ORDER_WAIT_PAY), "待付款");
                pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(TabMyTradeChildFragment.TAB_MY_ORDER_HAVE_PAY), "已购买");
                break;
        }
        setupTabs();
        // Every sub-tab's page is kept alive, so switching sub-tabs does not recreate them. The
        // limit equals the sub-tab count: 5, 2 or 3.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Example: the bargain type has 2 sub-tabs, so an initialChild of 1 selects the offer
        // list, while 3 is ignored and the first sub-tab stays selected.
        if (initialChild > 0 && initialChild < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(initialChild);
        }
    }
}
