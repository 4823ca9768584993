/*
 * Lists games from getSubscribedGamesList page by page with the new-game subscribe adapter, under
 * a fixed toolbar title. onRefresh() resets page to 1 and onLoadMore() keeps it; both go through
 * loadData(), whose callback fills the adapter and tells the recycler view whether the page had
 * items.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameNewGameSubscribeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 新游预约：可预约的游戏，分页
 */
public class BtnSubscribeGameActivity extends BaseRecyclerActivity {

    public GameNewGameSubscribeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("新游预约");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameNewGameSubscribeAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getSubscribedGamesList(page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // Null data becomes a null list, which onOk is told means no items.
                List<BeanGame> list = result.getData() == null ? null : result.getData().getList();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // page advances only after a successful reply, so a failed page is asked for
                // again.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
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
