/*
 * Pages one coupon list whose type code arrives in the arguments under "tab_type". The base
 * class's refresh and load-more hooks both go through loadData, which requests the current page
 * and advances page after each success. After a user-driven show change, an RxBus subscription
 * marks coupons taken elsewhere as taken in this list and sets needRefresh. The redraw waits until
 * the fragment is shown again.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import bus.RxBus;

public class AllCouponFragment extends BaseRecyclerFragment {

    /**
     * Type code sent to getCouponList as a string; it is -1 if the arguments lack it.
     */
    public int tabType;

    public CouponGameDetailNewAdapter adapter;

    public AllCouponFragment() {
    }

    public static AllCouponFragment newInstance(int tabType) {
        AllCouponFragment fragment = new AllCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_type", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        tabType = bundle.getInt("tab_type", -1);
    }

    @Override
    public void initView(View view, ViewGroup vg, Bundle savedInstanceState) {
        super.initView(view, vg, savedInstanceState);
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.gray245));

        adapter = new CouponGameDetailNewAdapter(activity);
        adapter.setCouponCenter(true);
        recyclerView.setAdapter(adapter);
        showEmptyView();
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1, so loadData passes true for page == 1 to addItems.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiClient.getInstance().getCouponList(activity, String.valueOf(tabType), page, new ApiCallback<JBeanAllCoupon>() {
            @Override
            public void onError(int code, String msg) {
                // Skips touching the list once the fragment is destroyed.
                if (destroyed) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanAllCoupon jBeanAllCoupon) {
                List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = jBeanAllCoupon.getData().getList();
                // page == 1 marks the first page. For example, after a refresh page is 1 and the
                // flag is true; that success sets page to 2, and the next load-more passes false.
                adapter.addItems(list, page == 1);
                boolean hasData = true;
                // A null or empty list reports no data to onOk.
                if (list == null || list.isEmpty()) {
                    hasData = false;
                }
                recyclerView.onOk(hasData, null);
                page++;
            }
        });
    }

    public boolean needRefresh; // 是否需要进入当前界面重新初始化列表数据
    public Disposable subscription;

    @Override
    public void onShownChanged(boolean shown, boolean fromUser) {
        super.onShownChanged(shown, fromUser);
        if (fromUser) {
            // Replaces any earlier subscription, so repeated show changes keep only one.
            RxBus.unsubscribe(subscription);
            subscription = RxBus.getInstance()
                    .toObservable(JBeanAllCoupon.DataBean.BeanAllCoupon.class)
                    .subscribe(new Consumer<JBeanAllCoupon.DataBean.BeanAllCoupon>() {
                        @Override
                        public void accept(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) throws Exception {
                            List<JBeanAllCoupon.DataBean.BeanAllCoupon> items = adapter.getItems();
                            if (items == null || items.isEmpty()) {
                                return;
                            }
                            for (JBeanAllCoupon.DataBean.BeanAllCoupon item : items) {
                                // Stops at the first item with the same id; only its take flag
                                // changes here, and the list is not redrawn yet.
                                if (item.getId() == coupon.getId()) {
                                    item.setTakeStatus(true);
                                    needRefresh = true;
                                    break;
                                }
                            }
                        }
                    });
        } else {
            // Redraws once, on the next show after a change, then clears the flag so later shows
            // skip the redraw.
            if (shown && needRefresh) {
                needRefresh = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(subscription);
    }

    public final void showEmptyView() {
        View view = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        String cashCoupon = getString(R.string.cash_coupon);
        String tips = getString(R.string.not_yet);
        // The text joins the "not yet" string, the tab label picked by tabType and the cash coupon
        // string, in that order.
        String emptyText = null;
        switch (tabType) {
            case 0:
                emptyText = tips + getString(R.string.coupon_all_hot) + cashCoupon;
                break;
            case 1:
                emptyText = tips + getString(R.string.coupon_all_recently) + cashCoupon;
                break;
            case 2:
                emptyText = tips + getString(R.string.coupon_all_highest_discount) + cashCoupon;
                break;
        }
        tvEmpty.setText(emptyText);
        emptyLayout.setEmptyView(view);
    }
}
