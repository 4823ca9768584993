/*
 * Lists the user's payment records, one page at a time. Refresh resets page to 1. Each successful
 * response either replaces the adapter contents (page 1) or appends to them, reports whether the
 * page had items, then advances page.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.UserPayRecordAdapter;
import com.a3733.gamebox.bean.JBeanPayRecord;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 充值记录：我的支付订单，分页
 */
public class PayRecordListActivity extends BaseRecyclerActivity {

    public UserPayRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("充值记录");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before the first page arrives.
        adapter = new UserPayRecordAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getUserPayRecords(page, activity, new ApiCallback<JBeanPayRecord>() {
            @Override
            public void onSuccess(JBeanPayRecord result) {
                // Here the data field is the record list itself, with no wrapper object around it.
                List<JBeanPayRecord.RecordBean> list = result.getData();
                // True on page 1 clears earlier records so a refresh shows no duplicates.
                adapter.addItems(list, page == 1);
                // A null or empty list is reported as an empty page together with the server
                // message.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // Page moves on only after success; a failed request leaves it, so a retry fetches
                // the same page.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public boolean shouldShowLoading() {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh always starts from page 1.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
