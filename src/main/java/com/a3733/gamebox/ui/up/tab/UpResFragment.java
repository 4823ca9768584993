/*
 * Lists games from getFocusedUpGames page by page, with no arguments and a fixed no-data empty
 * view set before the adapter. Refresh resets page to 1 and reloads, load-more fetches the current
 * page, and each successful response advances page by one.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.up.UpResAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUpRes;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

public class UpResFragment extends BaseRecyclerFragment {
    public UpResAdapter resAdapter;

    public static UpResFragment newInstance() {
        UpResFragment fragment = new UpResFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        showEmptyView();

        resAdapter = new UpResAdapter(activity);
        recyclerView.setAdapter(resAdapter);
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

    public final void loadData() {
        ApiClient.getInstance().getFocusedUpGames(getActivity(), page, new ApiCallback<BeanUpRes>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Failure leaves page as it was, so the next load retries the same page.
                recyclerView.onNg(errorCode, msg);
            }

            @Override
            public void onSuccess(BeanUpRes bean) {
                // Example: after a refresh the request is for page 1, whose games replace the
                // list, and page becomes 2; the next load-more fetches page 2 and appends it.
                if (bean != null) {
                    List<BeanGame> list = bean.getData().getList();
                    resAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }
        });
    }

    /**
     * Built once in initView; later responses do not change it.
     */
    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }
}
