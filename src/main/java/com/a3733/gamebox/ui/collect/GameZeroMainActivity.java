/*
 * Lists free-to-play games page by page through loadGames. A pull to refresh sets the inherited
 * page counter to 1, and a scroll to the end keeps the counter as it is. Each successful reply is
 * added to the shared GameAdapter and replaces the existing rows only when page is 1; after that
 * the counter moves on by one.
 */
package com.a3733.gamebox.ui.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 0 元畅玩：可以免费玩的游戏，分页列出
 */
public class GameZeroMainActivity extends BaseRecyclerActivity {

    public GameAdapter adapter;

    /**
     * Opens the screen with no extras, because nothing is read from the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GameZeroMainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("0元畅玩");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    private void loadGames() {
        ApiClient.getInstance().getZeroGames(activity, page, new ApiCallback<JBeanGameCollect>() {
            @Override
            public void onSuccess(JBeanGameCollect result) {
                JBeanGameCollect.DataBean data = result.getData();
                // A reply with no data block is treated like an empty page, so addItems receives
                // null.
                List<BeanGame> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                page++;
                // An empty page still moves the counter on: an empty page 3 reports no items and
                // leaves page at 4.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
