/*
 * Shows one game ranking, chosen by an order code from the arguments, loaded page by page into a
 * GameRankAdapter. The newInstance overloads store order, name, list_mode and from_main in the
 * arguments bundle. initData reads them back into fields, and initView uses those fields to
 * configure the adapter. onRefresh and onLoadMore both go through loadData, whose success callback
 * fills the adapter and advances the page counter shared with the base class. For order "6" the
 * list reloads when the fragment is shown after a login has happened since the last check.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.GameRankAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import app.service.UserManager2;

public class RankListFragment extends BaseRecyclerFragment {

    public String order;
    public String name;
    public boolean listMode;
    public boolean fromMain;

    public GameRankAdapter adapter;
    public boolean loggedIn;

    /**
     * The overloads differ only in which keys they store; keys left out read back in initData as a
     * null name or false flags.
     */
    public static RankListFragment newInstance(String order) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    public static RankListFragment newInstance(String order, String name) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates with fromMain false.
     */
    public static RankListFragment newInstance(String order, String name, boolean listMode) {
        return newInstance(order, name, listMode, false);
    }

    public static RankListFragment newInstance(String order, String name, boolean listMode, boolean fromMain) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("name", name);
        args.putBoolean("list_mode", listMode);
        args.putBoolean("from_main", fromMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // These fields configure the adapter in initView, so they must be filled from the
        // arguments before the adapter is built.
        order = getArguments().getString("order");
        name = getArguments().getString("name");
        listMode = getArguments().getBoolean("list_mode");
        fromMain = getArguments().getBoolean("from_main");
    }

    public String getOrder() {
        return order;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        adapter = new GameRankAdapter(activity);
        adapter.setOrder(order);
        adapter.setListMode(listMode);

        // The rank name is set only when isEmptyText(name) is false, so a missing name leaves the adapter's
        // default in place.
        if (!isEmptyText(name)) {
            adapter.setRankName(name);
        }

        recyclerView.setAdapter(adapter);

        // This login snapshot lets onShownChanged notice a login that happens after the view was
        // set up.
        loggedIn = UserManager2.getInstance().isLoggedIn();
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The null check covers a refresh before initView has created the adapter. The last
        // animated position is reset to -1 before page 1 is requested again.
        if (adapter != null)
            adapter.setLastAnimPosition(-1);
        loadData(page);
    }

    @Override
    public void onShownChanged(boolean shown, boolean userInitiated) {
        super.onShownChanged(shown, userInitiated);
        // This applies only to order "6". loggedIn is set to true before refreshing, so showing
        // the fragment again does not reload a second time. A later logout is not tracked, because
        // loggedIn is never set back to false here.
        if (shown && "6".equals(order)) {
            boolean newLoggedIn = UserManager2.getInstance().isLoggedIn();
            if (!loggedIn && newLoggedIn) { // 如果之前未登录，而此时已登录
                loggedIn = true;
                onRefresh();
            }
        }
    }

    public final void loadData(final int page) {
        // On page 1 the response's top mode, background image and background colour are applied
        // before its items replace the list; later pages only append. Both fromMain branches
        // advance page and call onOk with whether the list was non-empty and the server message.
        // The fromMain branch also turns on the more-games tip. On error page is not advanced.
        ApiClient.getInstance().getGameRanking(order, page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanGameList jBeanGameList) {
                JBeanGameList.DataBean data = jBeanGameList.getData();
                List<BeanGame> list = data.getList();
                if (page == 1) {
                    adapter.setTopMode(data.isTopMode());
                    adapter.setTopBgImg(data.getBgImg());
                    adapter.setTopBgColor(data.getBgColor());
                }
                adapter.addItems(list, page == 1);

                if (!fromMain) {
                    RankListFragment.this.page++;
                    recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
                } else {
                    adapter.setMoreGameTip(true);
                    RankListFragment.this.page++;
                    recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
                }
            }
        });
    }

}
