/*
 * Closed-beta screen: a list of games on BaseRecyclerActivity. onRefresh makes one call to the
 * closed-beta list API and hands the items to the adapter with the same true flag the paged
 * screens use for their first page. onLoadMore only reports that nothing is left, so every load of
 * data goes through a refresh.
 */
package com.a3733.gamebox.ui.closed_beta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.ClosedBetaAdapter;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

/**
 * 游戏内测：正在招募内测的游戏列表，参与、领取等操作在 ClosedBetaAdapter 里，完成后调 onRefresh
 */
public class ClosedBetaActivity extends BaseRecyclerActivity {

    public ClosedBetaAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ClosedBetaActivity.class);
        // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added;
        // from an activity the screen joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("游戏内测");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ClosedBetaAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        ApiClient.getInstance().getClosedBetaList(activity, new ApiCallback<JBeanClosedBetaList>() {
            @Override
            public void onSuccess(JBeanClosedBetaList result) {
                // Passes true, the value the paged screens pass for their first page, on every
                // refresh.
                adapter.addItems(result.getData(), true);
                // the whole list comes in one reply
                recyclerView.onOk(false, result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                // The error goes to the list; the adapter keeps whatever items it already had.
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // one page only: nothing more to load
        recyclerView.onOk(false, null);
    }
}
