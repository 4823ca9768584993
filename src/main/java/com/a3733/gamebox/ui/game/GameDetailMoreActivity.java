/*
 * Shows a game's activity news as a paged list for the BeanGame that start puts in the intent. The
 * toolbar's right title opens PreviousRebateActivity for the same game. Without a game the screen
 * closes itself in onCreate and loadData does nothing. Refresh resets page to 1, and load-more
 * continues from the page reached after the last success.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameDetailNewsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ActivityNavigator;

/**
 * 游戏的全部进行中活动，分页；标题栏右侧“往期活动”打开 PreviousRebateActivity
 */
public class GameDetailMoreActivity extends BaseRecyclerActivity {

    public BeanGame game;
    public GameDetailNewsAdapter adapter;

    public static void start(Activity activity, BeanGame game) {
        Intent intent = new Intent(activity, GameDetailMoreActivity.class);
        intent.putExtra("extra_game", game);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readIntentExtras() {
        game = (BeanGame) getIntent().getSerializableExtra("extra_game");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("游戏活动");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initToolbar() {
        // The right title is set up only when both the toolbar and the game exist.
        if (toolbar != null && game != null) {
            toolbar.setTextRightTitle(getString(R.string.previous_activities));
            toolbar.getTv_right_title().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PreviousRebateActivity.class);
                    intent.putExtra("extra_game", game);
                    ActivityNavigator.start(activity, intent);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent carried no game, the screen closes before any adapter is created.
        if (game == null) {
            finish();
            return;
        }
        adapter = new GameDetailNewsAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        if (game == null) {
            return;
        }
        // Besides the game id and page, the constants 1, "20" and 0 are passed unchanged on every
        // page.
        ApiClient.getInstance().getGameNews(activity, game.getId(), 1, page, "20", 0, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onSuccess(JBeanNewsList result) {
                List<BeanNews> list = result.getData() == null ? null : result.getData().getList();
                // The adapter is told whether this is the first page; a null list is passed as is.
                adapter.addItems(list, page == 1);
                // A null or empty list reports no more pages. page advances only here, after
                // success.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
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
