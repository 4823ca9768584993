/*
 * Shows one page of mod games whose sort order is fixed by newInstance, while the size filter is
 * read from the hosting ModGameListActivity on every load. onRefresh resets to page 1 and
 * onLoadMore continues from the current page; both go through loadData. loadData hands the results
 * to the adapter and advances the page. A bus subscription made in initView and disposed in
 * onDestroyView reloads from scratch when the activity posts "game_list", but only in the fragment
 * being shown.
 */
package com.a3733.gamebox.ui.index.mod;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameModAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import bus.RxBus;

import java.util.List;

public class ModGameListFragment extends BaseRecyclerFragment {
    public String order;

    public ModGameListActivity modActivity;
    public GameModAdapter adapter;
    public Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            order = arguments.getString("order");
            // The host is cast to ModGameListActivity and set only when arguments exist, so a
            // fragment made by newInstance always has it, and loadData depends on it.
            modActivity = (ModGameListActivity) activity;
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new GameModAdapter(activity);
        adapter.setMod(true);
        recyclerView.setAdapter(adapter);

        subscription = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String key) throws Exception {
                        // isShown limits the reload to the visible tab; the other tab keeps its
                        // earlier results until it refreshes.
                        if ("game_list".equals(key) && isShown()) {
                            // Clearing first keeps items filtered by the old size from showing
                            // while the new list loads.
                            adapter.clear();
                            emptyLayout.startLoading(true);
                            onRefresh();
                        }
                    }
                });
    }

    public final void loadData() {
        String sizeId = modActivity.getSizeId();
        ApiClient.getInstance().getModGameList(activity, page, order, sizeId, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList j) {
                List<BeanGame> games = j.getData().getList();
                // page == 1 tells the adapter whether this is a fresh first page or a page to add
                // to the list.
                adapter.addItems(games, page == 1);
                // The page advances only on success: a refresh requests page 1 and leaves page at
                // 2, so the next onLoadMore asks for page 2, while a failed request is retried at
                // the same page.
                page++;
                // Reports whether this page held any games, together with the server message.
                recyclerView.onOk(games.size() > 0, j.getMsg());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here matches the subscription made in initView, so a recreated view does not
        // keep an earlier listener.
        RxBus.dispose(subscription);
    }

    /**
     * The order travels in the arguments bundle, so readArguments finds it again when the fragment
     * is recreated.
     */
    public static ModGameListFragment newInstance(String order) {
        ModGameListFragment fragment = new ModGameListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

}
