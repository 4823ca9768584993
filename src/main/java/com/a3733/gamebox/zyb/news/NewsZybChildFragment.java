/*
 * Lists news articles for one sub-category in a paged, swipe-refreshable list and leaves out
 * entries that carry video. newInstance stores the sub-category number in the arguments,
 * readArguments reads it back into typeChild, and getCategoryId maps it to the category id sent
 * with each request. onRefresh resets the inherited page counter to 1 and onLoadMore keeps it as
 * it is. loadData then fetches that page, filters it, hands it to NewsZybAdapter and advances the
 * counter only on success.
 */
package com.a3733.gamebox.zyb.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.NewsZybAdapter;
import com.a3733.gamebox.bean.JBeanZybNews;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.GamerskyApi;

import java.util.Iterator;
import java.util.List;

public class NewsZybChildFragment extends BaseRecyclerFragment {

    public NewsZybAdapter adapter;

    public int typeChild;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        // Without a "type_child" argument typeChild becomes -1, which getCategoryId turns into the
        // string "-1".
        typeChild = getArguments().getInt("type_child", -1);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // The adapter has to be attached before the first loadData, because onSuccess adds items
        // to it.
        adapter = new NewsZybAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        GamerskyApi.getInstance().fetchNewsList(activity, getCategoryId(), page, new ApiCallback<JBeanZybNews>() {
            @Override
            public void onError(int code, String msg) {
                // On error page is not advanced, so the next load asks for the same page again.
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanZybNews bean) {
                // A null response or null list returns without touching the adapter, the list
                // state or page.
                if (bean == null)
                    return;
                List<JBeanZybNews.DataBeanX> data = bean.getData();
                if (data == null)
                    return;
                // 过滤视频
                Iterator<JBeanZybNews.DataBeanX> iterator = data.iterator();
                // An entry is removed only when the item, its data and its article are all
                // non-null and the article reports isHasVideo; an entry with any null link stays.
                // For example, 20 entries with 3 video articles leave 17.
                while (iterator.hasNext()) {
                    JBeanZybNews.DataBeanX item = iterator.next();
                    if (item != null) {
                        JBeanZybNews.DataBeanX.DataBean dataBean = item.getData();
                        if (dataBean != null) {
                            JBeanZybNews.DataBeanX.DataBean.ArticleBean articleBean = dataBean.getArticle();
                            if (articleBean != null) {
                                if (articleBean.isHasVideo()) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
                // page == 1 makes the adapter replace the list on a refresh and append on later
                // pages. onOk gets whether any entry survived filtering, so a page made only of
                // video articles counts as empty.
                adapter.addItems(data, page == 1);
                recyclerView.onOk(data.size() > 0, null);
                page++;
            }
        });
    }

    // 将子栏目类型映射为请求用的分类 id
    public final String getCategoryId() {
        // Sub-categories without a case, such as 7, keep -1. Example: typeChild 2 gives "15" and
        // typeChild 9 gives "38".
        int categoryId = -1;
        switch (typeChild) {
            case 1:
                categoryId = 1;
                break;
            case 2:
                categoryId = 15;
                break;
            case 3:
                categoryId = 54;
                break;
            case 4:
                categoryId = 3;
                break;

            case 5:
                categoryId = 67;
                break;
            case 6:
                categoryId = 59;
                break;
            case 8:
                categoryId = 62;
                break;
            case 9:
                categoryId = 38;
                break;
        }
        return String.valueOf(categoryId);
    }

    @Override
    public void onRefresh() {
        // Resetting page before loadData makes the result replace the list rather than append to
        // it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public static NewsZybChildFragment newInstance(int typeChild) {
        NewsZybChildFragment fragment = new NewsZybChildFragment();
        Bundle args = new Bundle();
        // Only 1 to 6, 8 and 9 are stored. Any other value, such as 7, leaves the arguments empty,
        // so readArguments falls back to -1.
        switch (typeChild) {
            case 1:
                args.putInt("type_child", typeChild);
                break;
            case 2:
                args.putInt("type_child", typeChild);
                break;
            case 3:
                args.putInt("type_child", typeChild);
                break;
            case 4:
                args.putInt("type_child", typeChild);
                break;

            case 5:
                args.putInt("type_child", typeChild);
                break;
            case 6:
                args.putInt("type_child", typeChild);
                break;
            case 8:
                args.putInt("type_child", typeChild);
                break;
            case 9:
                args.putInt("type_child", typeChild);
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

}
