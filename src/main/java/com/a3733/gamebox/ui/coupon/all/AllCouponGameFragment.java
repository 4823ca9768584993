/*
 * Pages the list of games that have coupons, for the game tab of the coupon center. Refresh resets
 * page to 1 and load-more keeps it. Both go through loadData, whose success adds the page's games,
 * passing true only for page 1, and then advances page. The empty view's text is built from the
 * game tab label.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.CouponGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class AllCouponGameFragment extends BaseRecyclerFragment {

    public CouponGameAdapter adapter;

    public AllCouponGameFragment() {
    }

    public static AllCouponGameFragment newInstance() {
        AllCouponGameFragment fragment = new AllCouponGameFragment();
        Bundle bundle = new Bundle();
        // The bundle is empty, since this tab takes no arguments and readArguments reads nothing.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void initView(View view, ViewGroup vg, Bundle savedInstanceState) {
        super.initView(view, vg, savedInstanceState);
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.gray245));

        adapter = new CouponGameAdapter(activity);
        recyclerView.setAdapter(adapter);
        showEmptyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiClient.getInstance().getGameCoupons(activity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanGameList jBeanGameList) {
                List<BeanGame> list = jBeanGameList.getData().getList();
                adapter.addItems(list, page == 1);
                page++;
                // onOk gets true when the page had at least one game, along with the response
                // message; page has already moved to the next page by then.
                recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
            }
        });
    }

    public final void showEmptyView() {
        View view = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        String cashCoupon = getString(R.string.cash_coupon);
        String tips = getString(R.string.not_yet);
        String emptyText = tips + getString(R.string.coupon_all_game) + cashCoupon;
        tvEmpty.setText(emptyText);
        emptyLayout.setEmptyView(view);
    }
}
