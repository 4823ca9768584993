/*
 * Shows a paged game list for one category, whose id comes from the BeanIdTitle passed to
 * newInstance() and read back in readArguments(). onRefresh() resets page to 1 and onLoadMore()
 * keeps the current page; both call loadData(), which requests getGameListByClass with empty type
 * and theme. A successful reply goes to the adapter, the recycler view is told whether the page
 * had items, and then page advances.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 分类页里单独一类的游戏列表（分类 id 取自传入的 BeanIdTitle），分页
 */
public class ClassifyTabChildFragment extends BaseRecyclerFragment {

    public static final String ID_TITLE = "id_title";

    public BeanIdTitle idTitle;
    public ClassifyGameListAdapter adapter;

    public static ClassifyTabChildFragment newInstance(BeanIdTitle idTitle) {
        ClassifyTabChildFragment fragment = new ClassifyTabChildFragment();
        Bundle args = new Bundle();
        args.putSerializable(ID_TITLE, idTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            idTitle = (BeanIdTitle) args.getSerializable(ID_TITLE);
        }
    }

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {
        super.initView(v, container, savedInstanceState);
        adapter = new ClassifyGameListAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // A missing argument yields an empty class id instead of a null pointer.
        String classId = idTitle == null ? "" : idTitle.getId();
        ApiClient.getInstance().getGameListByClass(classId, "", "", page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // Missing data gives a null list, and onOk is then told there are no items.
                List<BeanGame> list = result.getData() == null ? null : result.getData().getList();
                // The flag is true only for the first page, for example right after onRefresh(),
                // so that reply is not treated like a later page.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // page moves on only after success, so a failed request asks for the same page
                // again on the next load more.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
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
