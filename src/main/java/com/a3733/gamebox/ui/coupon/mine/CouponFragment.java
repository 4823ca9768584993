/*
 * Shows one tab of the user's own coupons. The tab is chosen by tabType, which newInstance stores
 * in the arguments and readArguments reads back. tabType decides both the type string sent to
 * ApiClient.getMyCoupons and the empty-list message. Paging works as follows: onRefresh resets
 * page to 1, and each successful load replaces the list on page 1 or appends otherwise, then
 * advances page. A String "coupon_refresh" posted on RxBus triggers onRefresh; that subscription
 * is opened in initView and disposed in onDestroyView.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.CouponNewAdapter;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;

import bus.RxBus;

public class CouponFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Read from the "tab_type" argument, falling back to -1 when that key is absent.
     */
    public int tabType; // 分页类型

    public CouponNewAdapter couponAdapter;

    public Disposable disposable;

    /**
     * Storing tabType in a Bundle rather than a field lets readArguments recover it through
     * getArguments.
     */
    public static CouponFragment newInstance(int tabType) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("tab_type", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        tabType = getArguments().getInt("tab_type", -1);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        // The gray245 background shows through the empty view, which showEmptyView makes
        // transparent.
        emptyLayout.setBackgroundColor(getResources().getColor(R.color.gray245));
        couponAdapter = new CouponNewAdapter(activity, tabType);
        recyclerView.setAdapter(couponAdapter);
        showEmptyView();
        subscribeRefresh();
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before super.onDestroyView so that a later "coupon_refresh"
        // message cannot start a load for a torn-down view.
        RxBus.unsubscribe(disposable);
        super.onDestroyView();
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

    public final int getTabType() {
        return tabType;
    }

    public final void subscribeRefresh() {
        disposable = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        // Any string other than "coupon_refresh" that arrives on the bus is
                        // ignored.
                        if (message.equals("coupon_refresh")) {
                            onRefresh();
                        }
                    }
                });
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);

        String str = null;
        // The empty message depends on the tab: 0 gives no available vouchers, 1 no expired
        // vouchers, and 2 no used vouchers. Any other value, including the -1 fallback, leaves str
        // null.
        switch (tabType) {
            case 0:
                str = getString(R.string.no_voucher_available);
                break;
            case 1:
                str = getString(R.string.no_expired_vouchers);
                break;
            case 2:
                str = getString(R.string.no_vouchers_used);
                break;
        }
        tvEmpty.setText(str);

        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadData() {
        // tabType is sent as text; for example, tab 1 becomes "1".
        ApiClient.getInstance().getMyCoupons(activity, String.valueOf(getTabType()), page, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onError(int code, String msg) {
                // Once the fragment is destroyed, a late error response is dropped instead of
                // being reported to recyclerView.
                if (destroyed)
                    return;
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanCoupon jBean) {
                List<BeanCoupon> list = jBean.getData().getCouponList();
                couponAdapter.addItems(list, page == 1);
                // No message is shown; onOk only learns whether this page returned any coupons.
                recyclerView.onOk(list.size() > 0, null);
                // Advancing only after success means a failed page is requested again. For
                // example, once page 1 succeeds, the next load-more asks for page 2.
                page++;
            }
        });
    }
}
