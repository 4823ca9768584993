/*
 * Shows the user's bargain records as a paged, pull-to-refresh list, with the tab kind (sell or
 * offer) taken from the fragment arguments. Each request passes the shared page counter and
 * childType to getMyBargains, and a successful response fills the adapter and advances page.
 * Refresh resets page to 1 before loading; load-more reuses the current page. A RESULT_OK return
 * for request code 7 triggers a refresh.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.a3733.gamebox.adapter.MyBargainAdapter;
import com.a3733.gamebox.bean.BeanMyBargain;
import com.a3733.gamebox.bean.JBeanMyBargain;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class TabMyBargainFragment extends BaseRecyclerFragment {
    public static final int TAB_MY_SELL = 1;
    public static final int TAB_MY_OFFER = 2;

    public int childType;
    public MyBargainAdapter adapter;

    /**
     * childType travels under the "child_Type" key; readArguments reads it back with -1 as the
     * default when the key is missing.
     */
    public static TabMyBargainFragment newInstance(int childType) {
        TabMyBargainFragment fragment = new TabMyBargainFragment();
        Bundle args = new Bundle();
        args.putInt("child_Type", childType);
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
            childType = args.getInt("child_Type", -1);
        }
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        // childType must already be read here; with no arguments at all it keeps its field default
        // of 0.
        adapter = new MyBargainAdapter(activity, this, childType);
        recyclerView.setAdapter(adapter);

        showEmptyView();
    }

    public final void loadData() {
        requestPage(childType);
    }

    /**
     * The parameter shadows the field, but loadData always passes the field value.
     */
    public final void requestPage(int childType) {
        ApiClient.getInstance().getMyBargains(activity, page, childType, new ApiCallback<JBeanMyBargain>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanMyBargain info) {
                JBeanMyBargain.DataBean data = info.getData();
                if (data != null) {
                    List<BeanMyBargain> list = data.getList();
                    // page == 1 makes the adapter replace its items instead of appending: after a
                    // refresh the first page replaces, page becomes 2, and the next load-more
                    // appends.
                    adapter.addItems(list, page == 1);
                    // An empty page reports false, which the list uses as "nothing more to load".
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }
        });
    }

    public final void showEmptyView() {
        View viewEmpty = View.inflate(activity, R.layout.view_empty, null);
        emptyLayout.setEmptyView(viewEmpty);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == 7) {
            onRefresh();
        }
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
