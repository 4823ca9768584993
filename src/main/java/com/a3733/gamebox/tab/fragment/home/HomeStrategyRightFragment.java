/*
 * Loads paged news messages like a plain list, but splits the first page. Its leading items feed a
 * banner held in bannerData, and the rest go into the adapter's list. Later pages are added to the
 * list whole. page advances after each non-null response, and onRefresh sets it back to 1 so the
 * banner is rebuilt on the next response.
 */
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

public class HomeStrategyRightFragment extends BaseRecyclerFragment {

    public HomeStrategyRightImageAdapter imageAdapter;
    /**
     * Reused across refreshes: the same list object is cleared, refilled and handed to the adapter
     * each time a first page arrives.
     */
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
                    // The banner shows at most the first 2 items of the first page.
                    if (page == 1) {
                        int bannerCount = Math.min(2, listBean.size());
                        // bannerData is cleared first, so each refresh replaces its entries.
                        bannerData.clear();
                        // ArrayList.addAll copies the elements out of the subList view, so
                        // bannerData does not stay tied to listBean.
                        bannerData.addAll(listBean.subList(0, bannerCount));
                        imageAdapter.setBannerData(bannerData);
                        // The list starts right after the banner items. With 10 items: banner 0..1,
                        // list 2..9.
                        imageAdapter.addItems(listBean.subList(bannerCount, listBean.size()), page == 1);
                    } else {
                        // For page 2 and later, page == 1 is false here, so the whole response is
                        // added after the existing items.
                        imageAdapter.addItems(listBean, page == 1);
                    }

                    // Counts the whole page including banner items. A first page of exactly 2
                    // items reports items although the list part received none.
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
