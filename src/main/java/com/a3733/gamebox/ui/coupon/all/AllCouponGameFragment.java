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

/**
 * Game tab of the coupon center, listing games that have coupons, paged from 1.
 */
public class AllCouponGameFragment extends BaseRecyclerFragment {

    public CouponGameAdapter adapter;

    public AllCouponGameFragment() {
    }

    public static AllCouponGameFragment newInstance() {
        AllCouponGameFragment fragment = new AllCouponGameFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArgs() {

    }

    @Override
    public void onViewCreated(View view, ViewGroup vg, Bundle savedInstanceState) {
        super.onViewCreated(view, vg, savedInstanceState);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.gray245));

        adapter = new CouponGameAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
        showEmptyView();
    }

    @Override
    public void onRefresh() {
        // A refresh starts over from page 1.
        mPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiClient.getInstance().getGameCoupons(mActivity, mPage, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int code, String msg) {
                mRecyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanGameList jBeanGameList) {
                List<BeanGame> list = jBeanGameList.getData().getList();
                adapter.addItems(list, mPage == 1);
                // mPage advances before onOk, so a load-more fired from onOk already uses the next
                // page.
                mPage++;
                // list.size() assumes the server always returns a list; a null list throws here.
                mRecyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
            }
        });
    }

    public final void showEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        view.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        String cashCoupon = getString(R.string.cash_coupon);
        String tips = getString(R.string.not_yet);
        String emptyText = tips + getString(R.string.coupon_all_game) + cashCoupon;
        tvEmpty.setText(emptyText);
        mRefreshLayout.setEmptyView(view);
    }
}
