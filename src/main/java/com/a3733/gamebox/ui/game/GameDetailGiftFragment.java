/*
 * Lists one game's gift packs, paging through getCardListByGame for the game passed in the
 * arguments. On page 1 the hot packs come first, followed by that page's regular packs, and the
 * combined list goes to the adapter flagged as the first page. Later pages add only regular packs.
 * Paging stops once a page returns no regular packs.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 一个游戏的礼包列表：第一页先放热门礼包，再接普通礼包，可分页
 */
public class GameDetailGiftFragment extends BaseRecyclerFragment {

    public BeanGame game;
    public GameGiftAdapter adapter;

    public static GameDetailGiftFragment newInstance(BeanGame game) {
        GameDetailGiftFragment fragment = new GameDetailGiftFragment();
        Bundle args = new Bundle();
        args.putSerializable("game", game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            game = (BeanGame) args.getSerializable("game");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameGiftAdapter(activity, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGifts();
    }

    @Override
    public void onLoadMore() {
        loadGifts();
    }

    private void loadGifts() {
        // game must be set before loading. page is read here and advances only after a response
        // with data.
        ApiClient.getInstance().getCardListByGame(game.getId(), null, page, activity, new ApiCallback<JBeanCardList>() {
            @Override
            public void onSuccess(JBeanCardList result) {
                JBeanCardList.DataBean data = result.getData();
                // A response without data is reported as an error, using the response's own code
                // and message.
                if (data == null) {
                    recyclerView.onNg(result.getCode(), result.getMsg());
                    return;
                }
                List<BeanCard> cards = new ArrayList<>();
                // Hot packs are added only on page 1, so later pages do not repeat them.
                if (page == 1 && data.getHotData() != null) {
                    cards.addAll(data.getHotData());
                }
                List<BeanCard> list = data.getList();
                if (list != null) {
                    cards.addAll(list);
                }
                adapter.addItems(cards, page == 1);
                page++;
                // The more-pages flag counts only regular packs. A first page with 4 hot packs and
                // 0 regular ones shows the 4 and ends paging.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
