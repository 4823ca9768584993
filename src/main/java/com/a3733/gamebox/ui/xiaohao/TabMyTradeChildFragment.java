/*
 * Shows one tab of the user's account orders or trade listings as a paged, pull-to-refresh list,
 * with the tab chosen by childType from the fragment arguments. Types 1–3 are order tabs served by
 * OrderAdapter and getMyXiaohaoOrders; types 4–8 are trade tabs served by TradeAdapter and
 * getMyTradeList. initView, loadData and showEmptyView each switch on the same childType, and
 * getOrderStatus turns it into the status filter sent to the server. The shared page counter is
 * reset to 1 on refresh and advanced after each successful page.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.OrderAdapter;
import com.a3733.gamebox.adapter.TradeAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class TabMyTradeChildFragment extends BaseRecyclerFragment {
    /**
     * Order tabs occupy 1–3 and trade tabs 4–8; the groups must stay disjoint because every switch
     * below tells them apart by value.
     */
    public static final int TAB_MY_ORDER_ALL = 1; // 全部
    public static final int TAB_MY_ORDER_WAIT_PAY = 2; // 待付款
    public static final int TAB_MY_ORDER_HAVE_PAY = 3; // 已购买
    public static final int TAB_MY_TRADE_ALL = 4; // 全部
    public static final int TAB_MY_TRADE_CHECKING = 5; // 审核中
    public static final int TAB_MY_TRADE_SELLIING = 6; // 在售
    public static final int TAB_MY_TRADE_SELLED = 7; // 已出售
    public static final int TAB_MY_TRADE_SOLDOUT = 8; // 已下架

    public int childType;

    public OrderAdapter orderAdapter;
    public TradeAdapter tradeAdapter;

    public static TabMyTradeChildFragment newInstance(int childType) {
        TabMyTradeChildFragment fragment = new TabMyTradeChildFragment();
        Bundle args = new Bundle();
        args.putInt("child_Type", childType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // A missing key yields -1, which matches no case: no adapter is set, loadData does nothing
        // and the empty text stays null.
        childType = args.getInt("child_Type", -1);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        // Only one of the two adapter fields is created and the other stays null; loadData uses
        // the same grouping, so each loader only ever touches the adapter made here.
        switch (childType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_ORDER_HAVE_PAY:
                orderAdapter = new OrderAdapter(activity, this);
                recyclerView.setAdapter(orderAdapter);
                break;
            case TAB_MY_TRADE_ALL:
            case TAB_MY_TRADE_CHECKING:
            case TAB_MY_TRADE_SELLIING:
            case TAB_MY_TRADE_SELLED:
            case TAB_MY_TRADE_SOLDOUT:
                tradeAdapter = new TradeAdapter(activity, this);
                recyclerView.setAdapter(tradeAdapter);
                break;
        }

        showEmptyView();
    }

    public final void loadData() {
        switch (childType) {
            case TAB_MY_ORDER_ALL:
            case TAB_MY_ORDER_WAIT_PAY:
            case TAB_MY_ORDER_HAVE_PAY:
                loadOrders();
                break;
            case TAB_MY_TRADE_ALL:
            case TAB_MY_TRADE_CHECKING:
            case TAB_MY_TRADE_SELLIING:
            case TAB_MY_TRADE_SELLED:
            case TAB_MY_TRADE_SOLDOUT:
                loadTrades();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 refreshes only on RESULT_OK, while request code 2 refreshes on the custom
        // result codes 4 or 5 and ignores RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
            case 2:
                switch (resultCode) {
                    case 4:
                    case 5:
                        onRefresh();
                        break;
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // Stays null for a childType that matches no case, so the label is set to null.
        String text = null;
        switch (childType) {
            case TAB_MY_ORDER_ALL:
            // Both "all" tabs share one message; every other tab has its own string.
            case TAB_MY_TRADE_ALL:
                text = getString(R.string.no_information);
                break;
            case TAB_MY_ORDER_WAIT_PAY:
                text = getString(R.string.no_pending_payment_information);
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                text = getString(R.string.no_purchased_information);
                break;
            case TAB_MY_TRADE_CHECKING:
                text = getString(R.string.no_information_under_review);
                break;
            case TAB_MY_TRADE_SELLIING:
                text = getString(R.string.no_information_on_sale);
                break;
            case TAB_MY_TRADE_SELLED:
                text = getString(R.string.no_sold_information);
                break;
            case TAB_MY_TRADE_SOLDOUT:
                text = getString(R.string.no_offline_information);
                break;
        }
        tvEmpty.setText(text);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * Maps the tab to the server's status filter, with -1 meaning no filter. For example
     * TAB_MY_TRADE_SELLIING (6) gives 3 and TAB_MY_TRADE_SELLED (7) gives 7, so tab numbers and
     * status codes must not be confused. Unknown types also fall through to -1.
     */
    public final int getOrderStatus() {
        switch (childType) {
            case TAB_MY_ORDER_ALL:
                return -1;
            case TAB_MY_ORDER_WAIT_PAY:
                return 0;
            case TAB_MY_ORDER_HAVE_PAY:
                return 1;

            case TAB_MY_TRADE_ALL:
                return -1;
            case TAB_MY_TRADE_CHECKING:
                return 0;
            case TAB_MY_TRADE_SELLIING:
                return 3;
            case TAB_MY_TRADE_SELLED:
                return 7;
            case TAB_MY_TRADE_SOLDOUT:
                return 4;
        }
        return -1;
    }

    public final void loadOrders() {
        // The status is sent as a string, such as "-1" for the all-orders tab.
        ApiClient.getInstance().getMyXiaohaoOrders(activity, page, String.valueOf(getOrderStatus()), new ApiCallback<JBeanXiaoHaoOrder>() {
            @Override
            public void onError(int code, String msg) {
                // The error is dropped once the fragment is destroyed, so the list is not touched
                // after teardown.
                if (destroyed) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanXiaoHaoOrder info) {
                JBeanXiaoHaoOrder.DataBean data = info.getData();
                if (data != null) {
                    List<BeanXiaoHaoOrder> list = data.getList();
                    // page == 1 replaces the adapter contents; later pages append, and page then
                    // moves to the next number.
                    orderAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }
        });
    }

    public final void loadTrades() {
        ApiClient.getInstance().getMyTradeList(activity, page, String.valueOf(getOrderStatus()), new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onError(int code, String msg) {
                // Trade errors are reported to both the list and the empty layout.
                recyclerView.onNg(code, msg);
                emptyLayout.onNg(true, null);
            }

            @Override
            public void onSuccess(JBeanXiaoHaoTrade info) {
                JBeanXiaoHaoTrade.DataBean data = info.getData();
                if (data != null) {
                    List<BeanXiaoHaoTrade> list = data.getList();
                    tradeAdapter.addItems(list, page == 1);
                    // Unlike the order loader, this passes the server's message along with the
                    // has-more flag.
                    recyclerView.onOk(list.size() > 0, info.getMsg());
                    page++;
                }
            }
        });
    }

}
