/*
 * Topic list screen: loadData requests page `page` from getSubjectIndex, passes the returned list
 * straight to the IndexAdapter with a first-page flag, reports whether anything came back and then
 * advances the page. onRefresh starts again from page 1, and onLoadMore continues from the current
 * page.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.IndexAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 专题列表：每个专题一行（标题和几款游戏），“更多”进 TabZhuantiGameActivity；分页
 */
public class TabZhuantiActivity extends BaseRecyclerActivity {

    public IndexAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("专题");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new IndexAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getSubjectIndex(page, activity, new ApiCallback<JBeanZhuantiIndex>() {
            @Override
            public void onSuccess(JBeanZhuantiIndex result) {
                // The response data is itself the list, with no wrapping data block; a null list
                // makes the has-items flag given to onOk false.
                List<BeanGame> list = result.getData();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // Errors leave page unchanged, so the same page is asked for again on the next
                // load.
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
