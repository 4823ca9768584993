/*
 * Shows one category's strategy list as pages of 15 rows. It receives the category bean and the
 * isStrategyInfo flag through its arguments. Refresh resets the shared page counter to 1 and
 * load-more requests the current value. A successful response replaces or extends the adapter,
 * depending on whether it is the first page, and then advances the counter.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.adapter.StrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class StrategyPageFragment extends BaseRecyclerFragment {

    /**
     * Argument key for the serialized category bean, which readArguments reads back.
     */
    public static final String TAB_BEAN = "tab_bean";

    public static StrategyPageFragment newInstance(JBeanStrategyCate.DataBean tabBean, boolean isStrategyInfo) {
        StrategyPageFragment fragment = new StrategyPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAB_BEAN, tabBean);
        args.putBoolean("is_strategy_info", isStrategyInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public JBeanStrategyCate.DataBean tabBean;
    /**
     * Rows requested per page, sent with every request.
     */
    public int pageSize = 15;
    public StrategyAdapter adapter;

    public boolean isStrategyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Every request uses this bean's id, so the arguments must contain it.
        tabBean = (JBeanStrategyCate.DataBean) args.getSerializable(TAB_BEAN);
        isStrategyInfo = args.getBoolean("is_strategy_info", false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new StrategyAdapter(activity, isStrategyInfo);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    public final void loadPage(int page) {
        // The page parameter shadows the field. The callbacks read the field itself, at the time
        // the response arrives.
        ApiClient.getInstance().getStrategyList(activity, isStrategyInfo, tabBean.getId(), "", page, pageSize, new ApiCallback<JBeanStrategyList>() {
            @Override
            public void onError(int code, String msg) {
                // Once the view is destroyed, the error is no longer shown.
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanStrategyList bean) {
                JBeanStrategyList.DataBean data = bean.getData();
                if (data == null) return;
                List<JBeanStrategyList.StrategyBean> list = data.getList();
                if (list == null) return;
                // The flag tells the adapter whether this is the first page. onOk is given whether
                // any rows came back.
                adapter.addItems(list, StrategyPageFragment.this.page == 1);
                recyclerView.onOk(list.size() > 0, null);
                // Advances only on success, so the next load-more after a failure repeats the same
                // page.
                StrategyPageFragment.this.page++;
            }
        });
    }

}
