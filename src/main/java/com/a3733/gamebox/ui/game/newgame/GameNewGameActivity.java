/*
 * Hosts two tabs of games in a BaseTabActivity, each one a NewGameListFragment. The type read from
 * the intent only chooses the tab selected at start: TYPE_SUBSCRIBE opens the second tab and any
 * other value opens the first. Each fragment keeps its own type from its arguments and uses it to
 * pick its adapter. It pages through getSubscribedGamesList or getNewGames with a single callback.
 */
package com.a3733.gamebox.ui.game.newgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.adapter.GameNewGameSubscribeAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import cn.melsavio.libraries.base.HMBaseAdapter;

/**
 * 新游：两个标签，“新游首发”是新上架的游戏，“新游预约”是可以预约的游戏；
 * extra_type 是打开时选中的标签（0 首发，1 预约）
 */
public class GameNewGameActivity extends BaseTabActivity {

    public static final int TYPE_NEW = 0;
    public static final int TYPE_SUBSCRIBE = 1;

    /**
     * Defaults to TYPE_NEW when the intent has no extra_type.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_new;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("extra_type", TYPE_NEW);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("新游");
        super.setupToolbar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both tabs are added before setupTabs, and the selection is made last, once the pages
        // exist.
        pagerAdapter.addItem(NewGameListFragment.newInstance(TYPE_NEW), "新游首发");
        pagerAdapter.addItem(NewGameListFragment.newInstance(TYPE_SUBSCRIBE), "新游预约");
        setupTabs();
        viewPager.setCurrentItem(type == TYPE_SUBSCRIBE ? 1 : 0);
    }

    /** One tab: the new games, or the games open for subscription. */
    public static class NewGameListFragment extends BaseRecyclerFragment {

        /**
         * Read from the arguments; it is 0, the same as TYPE_NEW, when none are given.
         */
        public int type;
        public HMBaseAdapter<BeanGame> adapter;

        public static NewGameListFragment newInstance(int type) {
            NewGameListFragment fragment = new NewGameListFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void readArguments() {
            Bundle args = getArguments();
            if (args != null) {
                type = args.getInt("type");
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.include_swipe_recycler;
        }

        @Override
        public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
            super.initView(view, container, savedInstanceState);
            // Only TYPE_SUBSCRIBE gets GameNewGameSubscribeAdapter; every other type uses
            // GameAdapter.
            adapter = type == TYPE_SUBSCRIBE ? new GameNewGameSubscribeAdapter(activity) : new GameAdapter(activity);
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
            // One callback serves both endpoints, so both tabs page the same way: page 1 is
            // flagged as the first page, page advances on success and an empty page ends paging.
            ApiCallback<JBeanGameList> callback = new ApiCallback<JBeanGameList>() {
                @Override
                public void onSuccess(JBeanGameList result) {
                    List<BeanGame> list = result.getData().getList();
                    adapter.addItems(list, page == 1);
                    page++;
                    recyclerView.onOk(list.size() > 0, result.getMsg());
                }

                @Override
                public void onError(int code, String msg) {
                    recyclerView.onNg(code, msg);
                }
            };
            // The endpoint is chosen by type: TYPE_SUBSCRIBE reads the subscription list, and any
            // other value reads the new games.
            if (type == TYPE_SUBSCRIBE) {
                ApiClient.getInstance().getSubscribedGamesList(page, activity, callback);
            } else {
                ApiClient.getInstance().getNewGames(page, activity, callback);
            }
        }
    }
}
