/*
 * Shows one filtered tab of the user's order list. The tab type comes from the arguments and
 * decides three things: whether an adapter exists, which status filter is sent to the server, and
 * which empty-state text appears. Pages load through fetchOrders, starting at page one on refresh
 * and continuing from the current page on load-more. A result with request code 1 and RESULT_OK
 * reloads the list from the start.
 */
package com.a3733.gamebox.ui.pickup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.adapter.pickup.PickUpOrderAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.List;

public class PickUpTradeChildFragment extends BaseRecyclerFragment {

    /**
     * These tab codes are what newInstance stores and what readArguments reads back, and
     * getOrderStatus maps them to server status values.
     */
    public static final int TAB_MY_ORDER_ALL = 1;
    public static final int TAB_MY_ORDER_WAIT_PAY = 2;
    public static final int TAB_MY_ORDER_HAVE_PAY = 3;

    public int tabType;
    public PickUpOrderAdapter orderAdapter;

    public static PickUpTradeChildFragment newInstance(int type) {
        PickUpTradeChildFragment fragment = new PickUpTradeChildFragment();
        Bundle args = new Bundle();
        args.putInt("child_Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // A missing argument becomes -1, which matches no tab, so no adapter is created and
        // loadData never fetches.
        tabType = bundle.getInt("child_Type", -1);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // An adapter is created only for the three known tab types, and fetchOrders relies on
        // orderAdapter being set by this point.
        if (tabType == TAB_MY_ORDER_ALL || tabType == TAB_MY_ORDER_WAIT_PAY || tabType == TAB_MY_ORDER_HAVE_PAY) {
            orderAdapter = new PickUpOrderAdapter(activity, this);
            recyclerView.setAdapter(orderAdapter);
        }

        showEmptyView();
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next success replace the list instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        if (tabType == TAB_MY_ORDER_ALL || tabType == TAB_MY_ORDER_WAIT_PAY || tabType == TAB_MY_ORDER_HAVE_PAY) {
            fetchOrders();
        }
    }

    /**
     * WAIT_PAY maps to 0 and HAVE_PAY to 1; ALL and any other type fall to -1, which fetchOrders
     * sends as the string "-1".
     */
    public final int getOrderStatus() {
        switch (tabType) {
            case TAB_MY_ORDER_WAIT_PAY:
                return 0;
            case TAB_MY_ORDER_HAVE_PAY:
                return 1;
            default:
                return -1;
        }
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView emptyViewText = emptyView.findViewById(R.id.tvEmpty);
        // For an unknown tab no case matches, so str stays null and the empty view gets null text.
        String str = null;
        switch (tabType) {
            case TAB_MY_ORDER_ALL:
                str = getString(R.string.no_information);
                break;
            case TAB_MY_ORDER_WAIT_PAY:
                str = getString(R.string.no_pending_payment_information);
                break;
            case TAB_MY_ORDER_HAVE_PAY:
                str = getString(R.string.no_purchased_information);
                break;
        }

        emptyViewText.setText(str);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * The request uses the fragment's current page, and only the success path changes page.
     */
    public final void fetchOrders() {
        int status = getOrderStatus();
        ApiClient.getInstance().getMyOrderListJL(activity, page, String.valueOf(status),
                new ApiCallback<JBeanXiaoHaoOrder>() {
                    @Override
                    public void onError(int errCode, String msg) {
                        // Errors that arrive after the fragment is destroyed are dropped so the
                        // recycler view is not touched.
                        if (destroyed) {
                            return;
                        }
                        recyclerView.onNg(errCode, msg);
                    }

                    @Override
                    public void onSuccess(JBeanXiaoHaoOrder jBeanOrder) {
                        JBeanXiaoHaoOrder.DataBean dataBean = jBeanOrder.getData();
                        if (dataBean != null) {
                            List<BeanXiaoHaoOrder> datas = dataBean.getList();
                            // Page 1 replaces the adapter contents and later pages append, so
                            // after a refresh the first result clears old rows.
                            orderAdapter.addItems(datas, page == 1);
                            // Whether this page had any items is reported to the list, so an empty
                            // page tells it there is nothing to add.
                            recyclerView.onOk(datas.size() > 0, null);
                            // Page advances only on a successful response with data, so a failed
                            // or empty-data call retries the same page next time.
                            page++;
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and only with RESULT_OK; any other result leaves the
        // list as it is.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
        }
    }
}
