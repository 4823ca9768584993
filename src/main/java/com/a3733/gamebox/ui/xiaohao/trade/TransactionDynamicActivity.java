/*
 * Pages through finished trades into BuyXiaoHaoAdapter. onRefresh and onLoadMore both go through
 * loadTrades and differ only in resetting page to 1.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 成交动态：最近成交的小号交易（isDone=1），按时间分页列出
 */
public class TransactionDynamicActivity extends BaseRecyclerActivity {

    public BuyXiaoHaoAdapter adapter;

    public static void start(Activity activity) {
        // Starts the screen with startActivity directly rather than through ActivityNavigator.
        activity.startActivity(new Intent(activity, TransactionDynamicActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("成交动态");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BuyXiaoHaoAdapter(activity, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadTrades();
    }

    @Override
    public void onLoadMore() {
        loadTrades();
    }

    private void loadTrades() {
        // Every other filter is sent empty, so only the "1" and the page narrow the list.
        ApiClient.getInstance().getTradeList(activity, page, "1", "", "", "", "", "", new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onSuccess(JBeanXiaoHaoTrade result) {
                JBeanXiaoHaoTrade.DataBean data = result.getData();
                List<BeanXiaoHaoTrade> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                // page moves on before onOk here. addItems has already read the requested page, so
                // page 1 still replaces the list.
                page++;
                // Null data or an empty page reports no rows to the list.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
