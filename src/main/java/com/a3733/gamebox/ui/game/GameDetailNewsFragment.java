/*
 * Lists news about one game, paged, by passing the game's title to getNewsIndex. The NewsAdapter
 * is given this fragment so it can call showMoreNews, which loads the next page the same way
 * load-more does. page advances only after a successful response, and refresh starts again from
 * page 1.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.NewsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 游戏详情的资讯页：这款游戏的资讯，分页；NewsAdapter 的“更多”调 showMoreNews 取下一页
 */
public class GameDetailNewsFragment extends BaseRecyclerFragment {

    public BeanGame game;
    public NewsAdapter adapter;

    public static GameDetailNewsFragment newInstance(BeanGame game) {
        GameDetailNewsFragment fragment = new GameDetailNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // game stays null when no arguments were given; loading then queries with a null title.
        game = args == null ? null : (BeanGame) args.getSerializable("item");
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new NewsAdapter(activity);
        adapter.setFragment(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 取下一页资讯
     */
    public void showMoreNews() {
        // Uses the current page, which already points past the last page that loaded.
        loadNews();
    }

    public final void loadNews() {
        String title = game == null ? null : game.getTitle();
        ApiClient.getInstance().getNewsIndex(title, null, page, activity, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onSuccess(JBeanNewsList result) {
                List<BeanNews> list = result.getData() == null ? null : result.getData().getList();
                // The first page is flagged to the adapter; a null or empty list then ends paging.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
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
        loadNews();
    }

    @Override
    public void onLoadMore() {
        loadNews();
    }
}
