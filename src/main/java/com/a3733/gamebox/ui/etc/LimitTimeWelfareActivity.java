/*
 * Fetches the whole exchange list on each refresh and replaces the adapter's rows with it, with no
 * paging and no rows added locally.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.LimitTimeWelfareAdapter;
import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 限时福利：金币兑换的福利列表（一次取完，不分页）；兑换后 adapter 调 onRefresh 刷新库存
 */
public class LimitTimeWelfareActivity extends BaseRecyclerActivity {

    public LimitTimeWelfareAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("限时福利");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new LimitTimeWelfareAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // This is the same getExchangeList call the gold shop uses, shown here without a footer
        // row.
        ApiClient.getInstance().getExchangeList(activity, new ApiCallback<JBeanLimitWelfare>() {
            @Override
            public void onSuccess(JBeanLimitWelfare result) {
                // The reply's list is handed over unchanged, null included, with replace set to
                // true.
                List<BeanLimitWelfare.ListBean> list = result.getData();
                adapter.addItems(list, true);
                // 列表一次给全，没有下一页
                recyclerView.onOk(false, result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // 不分页
    }
}
