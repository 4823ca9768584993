/*
 * Pages through games that can be transferred, using GameTransformAdapter. onRefresh resets page
 * to 1 and onLoadMore continues. loadData replaces the list on page 1, appends otherwise, and
 * advances page after each success.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameTransformAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 转游中心：可转游的游戏列表，分页；点一款游戏进兑换页
 */
public class ZhuanyouMainActivity extends BaseRecyclerActivity {

    public GameTransformAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("转游中心");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameTransformAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getZhuanyouGames(activity, page, "", new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // Relies on the response carrying a data object; only the list inside is allowed
                // to be null, which reports no rows.
                List<BeanGame> list = result.getData().getList();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // page grows only on success, so a failed load retries the same page.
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
