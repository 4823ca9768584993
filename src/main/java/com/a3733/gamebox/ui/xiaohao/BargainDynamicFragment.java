/*
 * Shows a paged list of trade records in a swipe-refresh recycler, with an empty-state message set
 * once in initView. onRefresh resets page to 1 and onLoadMore keeps the current page, and both go
 * through loadData. On success loadData replaces the list on page 1, appends on later pages, then
 * advances page. initData is empty, so loading starts only from onRefresh or onLoadMore.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.adapter.BarginXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.List;

public class BargainDynamicFragment extends BaseRecyclerFragment {

    public BarginXiaoHaoAdapter adapter;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(outerView, container, savedInstanceState);
        adapter = new BarginXiaoHaoAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The placeholder text is fixed and does not depend on loaded data, so it is set only once
        // here.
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


    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvTip = emptyView.findViewById(R.id.tvEmpty);
        tvTip.setText(getString(R.string.no_transaction_dynamics));
        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadData() {
        // Apart from page, every argument is fixed, so successive requests differ only in the page
        // number.
        ApiClient.getInstance().getTradeList(activity, page, String.valueOf(1),
                String.valueOf(0), String.valueOf(0),
                String.valueOf(0), String.valueOf(0),
                "", new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onError(int code, String msg) {
                // A destroyed fragment skips the error report so the recycler is not touched after
                // teardown.
                if (destroyed)
                    return;
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanXiaoHaoTrade jBean) {
                JBeanXiaoHaoTrade.DataBean data = jBean.getData();
                // A null data block leaves page unchanged and reports nothing to the recycler.
                if (null != data) {
                    List<BeanXiaoHaoTrade> list = data.getList();
                    adapter.addItems(list, page == 1);
                    // The first argument is true only when this page returned at least one row.
                    recyclerView.onOk(list.size() > 0, null);
                    // Incremented only after the items are added, so the page == 1 check above
                    // still sees the requested page; for example, after a refresh loads page 1,
                    // page becomes 2 and the next load-more asks for page 2.
                    ++page;
                }
            }
        });
    }


}
