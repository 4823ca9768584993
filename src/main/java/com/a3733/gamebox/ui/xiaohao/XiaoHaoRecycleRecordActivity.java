/*
 * Pages through the user's recycle records into BuyXiaoHaoRecycleRecordAdapter. onRefresh resets
 * page to 1 and onLoadMore keeps it; both call loadData, which replaces the list on page 1,
 * appends otherwise, and moves page on after each success.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.BuyXiaoHaoRecycleRecordAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 小号回收记录：我回收的小号，可赎回或删除（adapter 操作后调 onRefresh），分页
 */
public class XiaoHaoRecycleRecordActivity extends BaseRecyclerActivity {

    public BuyXiaoHaoRecycleRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("回收记录");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BuyXiaoHaoRecycleRecordAdapter(this);
        // recyclerView is used only after super.onCreate has run.
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getMyRecycleList(activity, page, new ApiCallback<JBeanXiaoHaoMyRecycle>() {
            @Override
            public void onSuccess(JBeanXiaoHaoMyRecycle result) {
                JBeanXiaoHaoMyRecycle.DataBean data = result.getData();
                List<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                // The first argument tells the list whether this page had rows; a null or empty
                // page passes false.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // page grows only on success, so a failed load asks for the same page next time.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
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
}
