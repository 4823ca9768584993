/*
 * Shows the games the user has reserved, one page at a time. Refresh resets page to 1. Each
 * successful response either replaces the adapter contents (page 1) or appends to them, then
 * advances page. Both callbacks check recyclerView first, so a response that arrives without a
 * view does nothing.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameNewGameSubscribeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 我的游戏里“预约”的游戏，分页
 */
public class MySubscribeGameFragment extends BaseRecyclerFragment {

    public GameNewGameSubscribeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameNewGameSubscribeAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the current page value; callers set it before calling, with onRefresh resetting it to
     * 1.
     */
    public final void loadData() {
        ApiClient.getInstance().getSubscribedGames(page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // Returning here also leaves page unchanged, so the next load asks for the same
                // page.
                if (recyclerView == null) {
                    return;
                }
                // A missing data field gives a null list, which is reported as an empty page.
                List<BeanGame> list = result.getData() == null ? null : result.getData().getList();
                // Page 1 replaces the adapter contents; later pages append.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // For example, after page 2 loads, the next load-more asks for page 3.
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
                // These requests run without a loading indicator.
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
