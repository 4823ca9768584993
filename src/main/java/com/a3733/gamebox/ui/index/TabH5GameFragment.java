/*
 * Lists H5 games one page at a time. onRefresh sets page to 1 and reuses onLoadMore, so page 1
 * replaces the adapter contents and later pages append. page advances only after a successful
 * response with a non-null list, and responses that arrive after the fragment is destroyed are
 * ignored.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameH5Adapter;
import com.a3733.gamebox.bean.BeanH5Game;
import com.a3733.gamebox.bean.JBeanH5Game;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

/**
 * 首页H5游戏
 */
public class TabH5GameFragment extends BaseRecyclerFragment {

    public GameH5Adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new GameH5Adapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        ApiClient.getInstance().getH5Games(page, activity, new ApiCallback<JBeanH5Game>() {
            @Override
            public void onSuccess(JBeanH5Game jBeanH5Game) {
                if(destroyed) return;
                // The list inside the response may be null, so it is checked before any adapter
                // update.
                List<BeanH5Game> game = jBeanH5Game.getData().getList();
                if (game != null) {
                    adapter.addItems(game, page == 1);
                    ++page;
                    recyclerView.onOk(game.size() > 0, jBeanH5Game.getMsg());
                } else {
                    // A null list reports no more data and leaves page unchanged, so the next load
                    // requests the same page again.
                    recyclerView.onOk(false, jBeanH5Game.getMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        onLoadMore();
    }
}
