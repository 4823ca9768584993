/*
 * Shows a paged list of news messages, fetched with the fixed argument "22", in a swipe-to-refresh
 * recycler. onRefresh resets the inherited page counter to 1, and both refresh and load-more go
 * through loadData. Its callback adds the returned list to the adapter and then advances page, so
 * the next load-more asks for the following page.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.InfoNoticeAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class HomeStrategyMiddleFragment extends BaseRecyclerFragment {

    public InfoNoticeAdapter infoNoticeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        super.initView(root, container, savedInstanceState);

        infoNoticeAdapter = new InfoNoticeAdapter(activity);
        recyclerView.setAdapter(infoNoticeAdapter);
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
        ApiClient.getInstance().getNewsMessages(activity, "22", page, new ApiCallback<JBeanNewsMessage>() {
            @Override
            public void onSuccess(JBeanNewsMessage infoNotice) {
                JBeanNewsMessage.DataBean dataBean = infoNotice.getData();
                if (dataBean == null) {
                    return;
                }

                dataBean.getHotList();
                List<BeanNewsMessage> listBean = dataBean.getList();
                if (listBean != null) {
                    // page is read here before it is incremented below, so the second argument is
                    // true only for the first page after a refresh.
                    infoNoticeAdapter.addItems(listBean, page == 1);

                    recyclerView.onOk(listBean.size() > 0, null);
                    // Advanced only after a non-null list, so after an error the next load-more
                    // asks for the same page again; e.g. refresh loads 1 and sets 2, then
                    // load-more loads 2 and sets 3.
                    page++;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (destroyed) {
                    return;
                }
                recyclerView.onNg(errorCode, msg);
            }
        });
    }
}
