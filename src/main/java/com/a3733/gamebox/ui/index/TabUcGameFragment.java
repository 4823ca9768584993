/*
 * Paged list of third-party platform games: onRefresh resets page to 1 and reuses onLoadMore,
 * which requests the current page and adds the result to the GameUcAdapter. Both callbacks return
 * early once the fragment is destroyed, so a late response does not touch the views.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameUcAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 最热网游：第三方平台的游戏列表（api/game/tpList），分页
 */
public class TabUcGameFragment extends BaseRecyclerFragment {

    public GameUcAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameUcAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        ApiClient.getInstance().getTpGames(page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // destroyed comes from the base class; checking it avoids updating an adapter and
                // list whose screen is gone.
                if (destroyed) return;
                List<BeanGame> list = result.getData() == null ? null : result.getData().getList();
                adapter.addItems(list, page == 1);
                // Here page advances before onOk is called; failures leave it unchanged.
                page++;
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }
}
