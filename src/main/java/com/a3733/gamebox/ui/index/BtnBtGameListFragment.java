/*
 * Shows a paged game list whose query combines the category id and sort order from the fragment
 * arguments with the type and size filters held by the host BtnBtGameListActivity. onRefresh
 * resets to page 1. For category "10003" with a logged-in user, it first runs loadGameListForType,
 * which may build topGame, a row that loadGameList puts at the head of page 1. loadGameList
 * records the filters it sent, so onShownChanged can tell when they changed and reload. A
 * "game_list" string on RxBus also clears and reloads the list while it is shown.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import app.service.UserManager2;

import bus.RxBus;

import java.util.List;

public class BtnBtGameListFragment extends BaseRecyclerFragment {

    /**
     * Read from argument "id"; only the value "10003" sends onRefresh down the path that may fetch
     * a top row.
     */
    private String categoryId;
    /**
     * Read from argument "order" and passed unchanged to both list requests.
     */
    private String sortOrder;

    private GameAdapter adapter;
    /**
     * Supplies the current type and size filters and the isTheme switch that picks which list
     * request is used.
     */
    private BtnBtGameListActivity listActivity;
    /**
     * typeId and sizeId hold the filters sent by the latest loadGameList call, and onShownChanged
     * compares against them; both stay null until the first load.
     */
    private String typeId;
    private String sizeId;
    private Disposable subscription;
    /**
     * Extra item holding a whole game list, prepended to page 1 only while non-null; every refresh
     * path that does not fetch it sets it to null.
     */
    private BeanGame topGame;

    /**
     * Stores id and order under the keys that readArguments reads back.
     */
    public static BtnBtGameListFragment newInstance(String id, String order) {
        BtnBtGameListFragment fragment = new BtnBtGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void readArguments() {
        categoryId = getArguments().getString("id");
        sortOrder = getArguments().getString("order");

        // Throws ClassCastException if the fragment is hosted by any other activity type.
        listActivity = (BtnBtGameListActivity) activity;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Receives every String posted on the bus; only "game_list" acts, and a hidden page
        // ignores it.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                if ("game_list".equals(s)) {
                    if (!isShown())
                        return;

                    // Clears the old rows and shows the loading state before page 1 is requested
                    // again.
                    adapter.clear();
                    emptyLayout.startLoading(true);
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposes the bus subscription so it can no longer call into this fragment once its views
        // are destroyed.
        RxBus.dispose(subscription);
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // page holds the next page to request, because each successful load increments it.
        loadGameList(page);
    }

    @Override
    public void onRefresh() {
        // Reset before branching so every path requests page 1.
        page = 1;
        // Example: categoryId "10003" with a logged-in user goes to loadGameListForType; the same
        // category while logged out loads the plain list with topGame cleared.
        if ("10003".equals(categoryId)) {
            if (UserManager2.getInstance().isLoggedIn()) {
                loadGameListForType();
            } else {
                topGame = null;
                loadGameList(page);
            }
        } else {
            topGame = null;
            loadGameList(page);
        }
    }

    /**
     * Reloads the list when the page becomes shown and the activity's type or size filter
     * differs from the one last loaded.
     */
    @Override
    public void onShownChanged(boolean isShownNew, boolean isShownOld) {
        super.onShownChanged(isShownNew, isShownOld);

        // Only the hidden-to-shown change is checked. Example: the last load used typeId "5" and
        // the activity now reports "7", so the list is cleared and refreshed. An empty stored
        // typeId always reloads, and a null stored sizeId skips the size check.
        if (isShownNew && !isShownOld) {
            if (isEmpty(typeId) || !typeId.equals(listActivity.getTypeId())
                    || (sizeId != null && !sizeId.equals(listActivity.getSizeId()))) {
                adapter.clear();
                emptyLayout.startLoading(true);
                onRefresh();
            }
        }
    }

    /**
     * The parameter shadows the page field, so the callbacks advance the field through
     * BtnBtGameListFragment.this.
     */
    private void loadGameList(final int page) {
        // Snapshots the filters at request time so onShownChanged compares against what was
        // actually asked for.
        typeId = listActivity.getTypeId();
        sizeId = listActivity.getSizeId();

        if (listActivity.isTheme()) {
            // Theme mode calls getGameList with an empty first argument; otherwise
            // getGameListFiltered is used, and both callbacks handle results the same way.
            ApiClient.getInstance().getGameList("", typeId, sortOrder,
                    categoryId, sizeId, page, activity, new ApiCallback<JBeanGameList>() {

                        @Override
                        public void onSuccess(JBeanGameList result) {
                            List<BeanGame> gameList = result.getData().getList();
                            // topGame is inserted into the returned list itself, and only on page
                            // 1, so later pages never repeat it.
                            if (topGame != null && page == 1) {
                                gameList.add(0, topGame);
                            }
                            adapter.addItems(gameList, page == 1);
                            // Advances the field rather than the parameter. Example: after page 1
                            // loads, the field becomes 2 for the next onLoadMore.
                            BtnBtGameListFragment.this.page++;
                            // The size includes topGame, so a page 1 that holds only the top row
                            // still counts as non-empty.
                            recyclerView.onOk(gameList.size() > 0, result.getMsg());
                        }

                        @Override
                        public void onError(int status, String msg) {
                            // page is not advanced on error, so a retry asks for the same page.
                            recyclerView.onNg(status, msg);
                        }
                    });
        } else {
            ApiClient.getInstance().getGameListFiltered(typeId, sortOrder,
                    categoryId, sizeId, page, activity, new ApiCallback<JBeanGameList>() {

                        @Override
                        public void onSuccess(JBeanGameList result) {
                            List<BeanGame> gameList = result.getData().getList();
                            if (topGame != null && page == 1) {
                                gameList.add(0, topGame);
                            }
                            adapter.addItems(gameList, page == 1);
                            BtnBtGameListFragment.this.page++;
                            recyclerView.onOk(gameList.size() > 0, result.getMsg());
                        }

                        @Override
                        public void onError(int status, String msg) {
                            recyclerView.onNg(status, msg);
                        }
                    });
        }
    }

    /**
     * The local typeId shadows the field, which only loadGameList updates.
     */
    private void loadGameListForType() {
        String typeId = listActivity.getTypeId();
        // Without a type filter, a game list is fetched first and shown as the top row
        if (isEmpty(typeId) || "0".equals(typeId)) {
            // Both outcomes go on to loadGameList, so the main list loads even when this request
            // fails.
            ApiClient.getInstance().getDownloadedGamesDefault(1, activity, true, new ApiCallback<JBeanGameList>() {
                @Override
                public void onSuccess(JBeanGameList jBeanGameList) {
                    List<BeanGame> gameList = jBeanGameList.getData().getList();
                    if (gameList == null || gameList.isEmpty()) {
                        topGame = null;
                    } else {
                        // Wraps the whole fetched list in one item with view type 1112 instead of
                        // adding the games one by one.
                        topGame = new BeanGame();
                        topGame.setViewType(1112);
                        topGame.setGameList(jBeanGameList.getData().getList());
                    }
                    // Uses the page field, which onRefresh has just set to 1.
                    loadGameList(page);
                }

                @Override
                public void onError(int status, String msg) {
                    topGame = null;
                    loadGameList(page);
                }
            });
        } else {
            topGame = null;
            loadGameList(page);
        }

    }

}
