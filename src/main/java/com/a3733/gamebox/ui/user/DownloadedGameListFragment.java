/*
 * Paged game list for one kind of the user's games, chosen by the type argument given to
 * newInstance. loadData requests the current page with shouldShowLoading returning false. It then
 * replaces or extends the GameAdapter and advances page. Refresh starts again from page 1.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 我的游戏里“游玩”（type "-1"）和“下载”（type "1"）的游戏，分页
 */
public class DownloadedGameListFragment extends BaseRecyclerFragment {

    public String type;
    public GameAdapter adapter;

    /**
     * type is stored in the fragment arguments, which Android keeps when it recreates the
     * fragment; readArguments reads it back.
     */
    public static DownloadedGameListFragment newInstance(String type) {
        DownloadedGameListFragment fragment = new DownloadedGameListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        // With no arguments, type is null and is passed to the request as it is.
        type = getArguments() == null ? null : getArguments().getString("type");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getDownloadedGames(page, activity, false, type, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // If recyclerView is null when the reply arrives, the reply is dropped rather than
                // touching the list.
                if (recyclerView == null) {
                    return;
                }
                List<BeanGame> list = result.getData() == null ? null : result.getData().getList();
                // page == 1 replaces the list. page advances only after a success, so a failed
                // load retries the same page.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                if (recyclerView != null) {
                    recyclerView.onNg(code, msg);
                }
            }

            @Override
            public boolean shouldShowLoading() {
                return false;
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
