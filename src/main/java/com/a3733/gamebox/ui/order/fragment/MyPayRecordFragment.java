/*
 * Shows one pageable list of payment records for a single tab type. newInstance stores the type in
 * the arguments, readArguments copies it back, and initView attaches a MyPayRecordAdapter and an
 * empty-state view. onRefresh resets page to 1 while onLoadMore keeps the current page. Both go
 * through loadData, which requests that page for the tab type and advances page after each
 * successful reply.
 */
package com.a3733.gamebox.ui.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.bean.pay.record.BeanPayRecord;
import com.a3733.gamebox.bean.pay.record.JBeanPayRecord;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.order.adapter.MyPayRecordAdapter;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class MyPayRecordFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    FrameLayout container;

    public int tabType; // 2，支付成功 1，未支付

    public MyPayRecordAdapter adapter;

    public static MyPayRecordFragment newInstance(int tabType) {
        MyPayRecordFragment fragment = new MyPayRecordFragment();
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
        // Falls back to 2, the paid tab, when nothing was stored under tab_type.
        tabType = getArguments().getInt("tab_type", 2);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.gray245));
        adapter = new MyPayRecordAdapter(activity);
        recyclerView.setAdapter(adapter);
        showEmptyView();
    }

    public final void loadData() {
        ApiClient.getInstance().getPayRecords(activity, tabType, page, new ApiCallback<JBeanPayRecord>() {
            @Override
            public void onSuccess(JBeanPayRecord jBeanPayRecord) {
                List<BeanPayRecord> records = jBeanPayRecord.getData();
                // page == 1 tells addItems whether this reply is the first page. page then
                // advances, so after a refresh the next load-more asks for page 2, then 3.
                adapter.addItems(records, page == 1);
                // Reports whether this page held any records; an empty page is passed as false.
                recyclerView.onOk(records.size() > 0, null);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // Skips the view update once the fragment is marked destroyed.
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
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
        View viewEmpty = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        viewEmpty.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = viewEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        // Hands the inflated view, with its text set to the no-data string, to emptyLayout.
        emptyLayout.setEmptyView(viewEmpty);
    }
}
