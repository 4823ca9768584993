/*
 * Lists circle posts for one category id in one order, fetched page by page. `newInstance` stores
 * the id and the order code, and `readArguments` copies them into fields. `onRefresh` resets
 * `page` to 1 before loading, while `onLoadMore` loads the current `page`. A successful response
 * with data increments `page`, so the next call asks for the following page.
 */
package com.a3733.gamebox.zyb.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.CircleZybAdapter;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.GamerskyApi;

import java.util.List;

public class CircleZybHotAndNewFragment extends BaseRecyclerFragment {
    public CircleZybAdapter adapter;
    public String gameId;
    public int gameType;

    public static CircleZybHotAndNewFragment newInstance(String gameId, int gameType) {
        CircleZybHotAndNewFragment fragment = new CircleZybHotAndNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putInt("game_type", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        gameId = bundle.getString("game_id");
        // Without a stored order code, -1 is sent to the list request.
        gameType = bundle.getInt("game_type", -1);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new CircleZybAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next success replace the list instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        GamerskyApi.getInstance().fetchCircleList(activity, gameId, gameType, page, new ApiCallback<JBeanZybCircle>() {
            @Override
            public void onError(final int code, final String msg) {

            }

            @Override
            public void onSuccess(JBeanZybCircle bean) {
                if (bean != null) {
                    List<JBeanZybCircle.DataBeanX> data = bean.getData();
                    if (data != null) {
                        // `page == 1` tells the adapter to clear old items first. For example, a
                        // refresh replaces page 1 and moves to 2, and each load more appends and
                        // advances by one.
                        adapter.addItems(data, page == 1);
                        recyclerView.onOk(data.size() > 0, null);
                        // `page` only advances after data arrives, so a failed or empty-bodied
                        // response retries the same page.
                        page++;
                    }
                }
            }
        });
    }
}
