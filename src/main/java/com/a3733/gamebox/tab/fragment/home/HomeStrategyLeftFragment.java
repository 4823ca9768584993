/*
 * Shows a paged list of news messages for the fixed category "22". onRefresh resets page to 1 and
 * onLoadMore keeps it, and both call loadData, which fetches that page and passes the list to the
 * adapter. page advances only when a list arrives.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.HomeStrategyLeftImageAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class HomeStrategyLeftFragment extends BaseRecyclerFragment {

    public HomeStrategyLeftImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new HomeStrategyLeftImageAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getNewsMessages(activity, "22", page, new ApiCallback<JBeanNewsMessage>() {
            @Override
            public void onError(int code, String msg) {
                // When destroyed is set, the error is dropped before the recycler view is touched.
                if (destroyed) {
                    return;
                }

                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanNewsMessage jBean) {

                JBeanNewsMessage.DataBean data = jBean.getData();
                // With no data, neither onOk nor onNg is called and page stays the same, so the
                // list gets no completion signal for this load.
                if (data == null)
                    return;

                data.getHotList();
                List<BeanNewsMessage> list = data.getList();

                // A null list is handled like missing data, and page does not advance.
                if (list != null) {
                    // The second argument is true only on page 1, so the adapter can tell a
                    // refresh from a load-more.
                    adapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }

            }
        });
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

}
