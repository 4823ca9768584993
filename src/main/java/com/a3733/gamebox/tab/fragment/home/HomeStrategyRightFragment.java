package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.HomeStrategyRightImageAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Same feed as the middle tab, but the first page is split into a banner strip and the list below
 * it.
 */
public class HomeStrategyRightFragment extends BaseRecyclerFragment {

    public HomeStrategyRightImageAdapter imageAdapter;
    public List<BeanNewsMessage> bannerData = new ArrayList<>();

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

        imageAdapter = new HomeStrategyRightImageAdapter(activity);
        recyclerView.setAdapter(imageAdapter);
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
                    // subList(0, 3) throws IndexOutOfBoundsException when the first page has fewer
                    // than 3 items.
                    if (page == 1) {
                        // bannerData is never cleared, so each refresh appends three more entries
                        // to it.
                        bannerData.addAll(listBean.subList(0, 3));
                        imageAdapter.setBannerData(bannerData);
                        // The list starts at index 2, so the third item appears both in the banner
                        // and as the first row. With 10 items: banner 0..2, list 2..9.
                        imageAdapter.addItems(listBean.subList(2, listBean.size()), page == 1);
                    } else {
                        imageAdapter.addItems(listBean, page == 1);
                    }

                    // Size is checked on the whole response, banner items included.
                    recyclerView.onOk(listBean.size() > 0, null);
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
