/*
 * Shows a paged news list in a swipe-to-refresh recycler. Refresh resets page to 1, and load-more
 * reuses the current page. Each successful response adds its items, clearing the list first on
 * page 1, and then advances page, so the next load asks for the following page.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

@Deprecated
public class NewsListFragment extends BaseRecyclerFragment {

    public NewsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new NewsAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // With page back at 1, the success callback replaces the list instead of appending to it.
        page = 1;
        loadNews(page);
    }

    @Override
    public void onLoadMore() {
        loadNews(page);
    }

    public final void loadNews(final int page) {
        ApiClient.getInstance().getNewsIndex(null, "23", page, activity, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onError(int code, String msg) {
                // page is not advanced on error, so the next load requests the same page again.
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanNewsList jBeanNewsList) {
                // A missing data object gives a null list, and onOk is then told there are no
                // items. page still advances, so an empty page 3 moves page to 4.
                List<BeanNews> list = jBeanNewsList.getData() == null ? null : jBeanNewsList.getData().getList();
                adapter.addItems(list, page == 1);
                NewsListFragment.this.page++;
                recyclerView.onOk(list != null && list.size() > 0, jBeanNewsList.getMsg());
            }
        });
    }
}
