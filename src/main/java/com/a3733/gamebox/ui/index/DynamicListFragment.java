/*
 * Shared base for dynamic feeds: onRefresh resets page to 1 and then, like onLoadMore, calls the
 * subclass's loadData, whose success callback must end in onDynamics so that the list is filled
 * and page moves on.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.UserHomePageAdapter;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * 动态列表（广场、关注）的共用部分：分页加载，子类给出请求（loadData），结果交给 onDynamics
 */
public abstract class DynamicListFragment extends BaseRecyclerFragment {

    public UserHomePageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // 没有主页数据时 UserHomePageAdapter 每行都是一条动态
        adapter = new UserHomePageAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    /** 请求第 page 页 */
    public abstract void loadData();

    /** 一页动态回来：加进列表，翻到下一页 */
    protected void onDynamics(JBeandDynamic.DataBean data, String msg) {
        // A null data block gives a null list, which both the adapter and the has-items flag below
        // receive; page == 1 marks a first page.
        List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = data == null ? null : data.getList();
        adapter.addItems(list, page == 1);
        recyclerView.onOk(list != null && !list.isEmpty(), msg);
        // The page number goes up here, after the page is shown, so a failed request asks for the
        // same page on the next load-more.
        page++;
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
