/*
 * Lists the game recommendations the user has written, one page at a time. Refresh resets page to
 * 1 and loads. Each successful response either replaces the adapter contents (page 1) or appends
 * to them, reports to the recycler view whether the page had items, then advances page.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.player.MyRecommendListAdapter;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ActivityNavigator;

/**
 * 我的推荐：我写的游戏推荐，分页
 */
public class MyRecommendListActivity extends BaseRecyclerActivity {

    public MyRecommendListAdapter adapter;

    /**
     * Needs no extras; the list is loaded through the refresh and load-more hooks.
     */
    public static void start(Context context) {
        ActivityNavigator.start(context, MyRecommendListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的推荐");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is attached in onCreate, so it exists before loadData uses it.
        adapter = new MyRecommendListAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // The current page number goes with the request; it is changed only by onRefresh and by a
        // successful response.
        ApiClient.getInstance().getRecommendedPlayers(activity, page, new ApiCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onSuccess(JBeanPlayerRecommendList result) {
                List<JBeanPlayerRecommendList.DataBean.DataList> list =
                        result.getData() == null ? null : result.getData().getList();
                // True on page 1 clears earlier rows, so a refresh does not repeat items.
                adapter.addItems(list, page == 1);
                // A page with no items, or a missing list, is reported as empty together with the
                // server message.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // Advances only after success, so a failed load-more retries the same page.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public boolean shouldShowLoading() {
                // No loading indicator for these requests.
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
