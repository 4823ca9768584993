/*
 * Shows the user's orders under three status tabs and filters them by game title on the device.
 * Selecting a tab stores its status and requests page 1 of the order list for that status.
 * Responses for a tab the user has already left are dropped, so orders always belongs to the
 * selected tab. showOrders then builds the filtered list from orders and keyword and replaces the
 * adapter's items; searchKeyword reruns only that filter step, with no network request.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiClient;

import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 我的订单：按状态分标签（全部 / 待支付 / 已完成），搜索词只在本地按游戏名筛选已取到的订单
 */
public class MyOrderTabActivity extends BaseActivity {

    /**
     * Intent extra key for the starting search word passed to start.
     */
    public static final String KEYWORD = "keyword";

    /** 标签对应的 api/order/index 的 status：0 全部，1 待支付，2 已完成（同 MyOrderDetailActivity 的订单状态） */
    public static final int[] TAB_STATUS = {0, 1, 2};
    /**
     * Same order and length as TAB_STATUS; index i of both arrays describes the same tab.
     */
    public static final String[] TAB_TITLES = {"全部", "待支付", "已完成"};

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;

    public String keyword;
    /**
     * Starts on the first tab's status so the first load in initData asks for all orders.
     */
    public int status = TAB_STATUS[0];
    /** 当前标签从服务器取到的全部订单，筛选前 */
    public List<JBeanMyOrder.BeanMyOrderList> orders = new ArrayList<>();
    public MyOrderAdapter adapter;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, MyOrderTabActivity.class);
        intent.putExtra(KEYWORD, keyword);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_tab;
    }

    @Override
    public void readIntentExtras() {
        keyword = getIntent().getStringExtra(KEYWORD);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的订单");
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        // Built once here; showOrders replaces its items every time the list changes.
        adapter = new MyOrderAdapter();
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        // Tabs are added in TAB_TITLES order, so a tab's position is also its index into
        // TAB_STATUS.
        for (String title : TAB_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Attached after the tabs are added, so the automatic selection of the first tab does not
        // start a load; initData makes the first request.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping the second tab sets status to 1 and reloads.
                status = TAB_STATUS[tab.getPosition()];
                loadOrders();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
        loadOrders();
    }

    public final void loadOrders() {
        // Captures the status this request was made for, so the response can be checked against
        // the tab shown when it arrives.
        final int requested = status;
        // Only page 1 is requested and the search argument is empty; filtering by keyword happens
        // locally in showOrders.
        ApiClient.getInstance().getOrderList(activity, 1, requested, "", new ApiCallback<JBeanMyOrder>() {
            @Override
            public void onSuccess(JBeanMyOrder result) {
                // 切换标签后回来的旧结果不要
                if (requested != status) {
                    return;
                }
                // A null data field becomes an empty list so showOrders can loop over it without a
                // null check.
                orders = result.getData() == null ? new ArrayList<JBeanMyOrder.BeanMyOrderList>() : result.getData();
                showOrders();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure orders keeps its previous contents and only a toast is shown.
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * 按游戏名筛选当前标签的订单；空词显示全部
     */
    public void searchKeyword(String keyword) {
        // Stored so that later tab switches apply the same filter to the new tab's orders.
        this.keyword = keyword;
        showOrders();
    }

    public final void showOrders() {
        List<JBeanMyOrder.BeanMyOrderList> shown = new ArrayList<>();
        for (JBeanMyOrder.BeanMyOrderList order : orders) {
            // An empty or null keyword keeps every order. Otherwise the title must contain the
            // keyword: with keyword "sword", the title "Sword Saga" is dropped because contains is
            // case-sensitive, while "Great sword" is kept. Orders with a null title are dropped
            // whenever a keyword is set.
            if (TextUtils.isEmpty(keyword) || (order.getTitle() != null && order.getTitle().contains(keyword))) {
                shown.add(order);
            }
        }
        // Passing true replaces the adapter contents instead of appending.
        adapter.addItems(shown, true);
    }

    public class MyOrderAdapter extends HMBaseAdapter<JBeanMyOrder.BeanMyOrderList> {

        public MyOrderAdapter() {
            super(MyOrderTabActivity.this);
            // The list is not paged, so no load-more footer is shown.
            showFooter = false;
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new OrderHolder(inflate(parent, R.layout.item_simple_two_line));
        }

        public class OrderHolder extends HMBaseViewHolder {
            TextView tvTitle;
            TextView tvDescribe;

            public OrderHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvDescribe = itemView.findViewById(R.id.tvDescribe);
            }

            @Override
            public void onBind(int position) {
                JBeanMyOrder.BeanMyOrderList order = getItem(position);
                tvTitle.setText(order.getTitle());
                tvDescribe.setText("订单号：" + order.getOrderId() + "  金额：" + order.getAmount());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens the detail screen for that order object.
                        MyOrderDetailActivity.start(activity, order);
                    }
                });
            }
        }
    }
}
