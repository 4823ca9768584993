/*
 * Shows paged search results for one search type inside PublishSearchActivity. It loads nothing by
 * itself: a SearchEvent on RxBus reloads it at once with opt "6" if it is visible, or otherwise
 * marks pendingRefresh, which is honoured when it becomes visible. Pull-to-refresh reloads with
 * "4" and load-more fetches the next page with "5". Every request reads the query from the host
 * activity's etSearch. On the first page a wish item or a wish footer is chosen from the result
 * count.
 */
package com.a3733.gamebox.ui.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.player.PublishSearchResultGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

public class PublishSearchResultFragment extends BaseRecyclerFragment {

    /**
     * Decided only on page-1 responses and reused for later pages.
     */
    private boolean showWishFooter;
    /**
     * Set only when the host is PublishSearchActivity; loadPage reads its etSearch.
     */
    private PublishSearchActivity searchActivity;
    private Disposable searchSubscription;
    /**
     * Records a SearchEvent that arrived while the fragment was hidden.
     */
    private boolean pendingRefresh;
    public static String HAS_DRAFT_KEY="isHasDraft";
    private boolean hasDraft;



    public static PublishSearchResultFragment newInstance(String type,boolean hasDraft) {
        PublishSearchResultFragment fragment = new PublishSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_type", type);
        bundle.putBoolean(HAS_DRAFT_KEY,hasDraft);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        // The host is cast only when it has the right type.
        if (activity instanceof PublishSearchActivity) {
            searchActivity = (PublishSearchActivity) activity;
        }
        Bundle bundle = getArguments();
        if(bundle !=null){
            searchType = bundle.getString("search_type");
            hasDraft = bundle.getBoolean(HAS_DRAFT_KEY);
        }

    }

    private String searchType;

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        // Only type "1" creates an adapter and the empty view; for other types gameAdapter stays
        // null.
        switch (searchType) {
            case "1":
                gameAdapter = new PublishSearchResultGameAdapter(activity,hasDraft);
                recyclerView.setAdapter(gameAdapter);
                setupEmptyView();
                break;
        }
        // Disposed in onDestroyView, so events after the view is gone are not handled.
        searchSubscription = RxBus.getDefault().toObservable(PublishSearchActivity.SearchEvent.class).subscribe(new Consumer<PublishSearchActivity.SearchEvent>() {
            @Override
            public void accept(@NonNull PublishSearchActivity.SearchEvent searchEvent) throws Exception {
                if (isShown()) {
                    reloadSearch("6");
                } else {
                    pendingRefresh = true;
                }
            }
        });
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        // The first load waits for a SearchEvent instead of running on creation.
        return false;
    }

    @Override
    public void onDestroyView() {
        RxBus.dispose(searchSubscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        reloadSearch("4");
    }

    @Override
    public void onLoadMore() {
        // Uses the page field, which each successful response increments.
        loadPage(page, "5");
    }

    @Override
    public void onShownChanged(boolean curShown, boolean changed) {
        super.onShownChanged(curShown, changed);
        // Performs the reload deferred while hidden, using the same opt as an immediate one.
        if (curShown && pendingRefresh) {
            reloadSearch("6");
        }
    }

    PublishSearchResultGameAdapter gameAdapter;

    private void loadPage(int page, String opt) {
        // Cleared up front so a pending reload is not run twice.
        pendingRefresh = false;
        String query = getTextTrimmed(searchActivity.etSearch);
        ApiClient.getInstance().searchIndexSorted(searchType, query, opt, 1, "", page, activity, new ApiCallback<JBeanSearchIndex>() {
            @Override
            public void onError(int errorCode, String msg) {
                recyclerView.onNg(errorCode, msg);
            }

            @Override
            public void onSuccess(JBeanSearchIndex bean) {
                JBeanSearchIndex.DataBean data = bean.getData();
                data.getGameCate();
                final String type = searchType;
                switch (type) {
                    case "1":
                        List<BeanGame> list = data.getGameList();
                        int size = list != null ? list.size() : 0;
                        // Example on page 1: 15 games means size > 10, so an item of view type 111
                        // is inserted at index 9 (tenth row) and the footer is off; 8 games turns
                        // the footer on.
                        if (page == 1) {
                            if (size > 10) {
                                showWishFooter = false;
                                //search big than 10 then show make wish
                                BeanGame game = new BeanGame();
                                game.setViewType(111);
                                list.add(9, game);
                            } else {
                                //search less than 10 then show make wish
                                showWishFooter = true;
                            }
                        }
                        gameAdapter.setShowWishFooter(showWishFooter);
                        gameAdapter.addItems(list, page == 1);
                        // More pages are assumed only when at least 20 games came back; size was
                        // taken before the wish item was inserted.
                        recyclerView.onOk(size >= 20, bean.getMsg());
                        break;
                    default:
                        recyclerView.onOk(false, bean.getMsg());
                        break;
                }
                // Advances after every successful response, whatever the type.
                PublishSearchResultFragment.this.page++;
            }
        });
    }

    /**
     * Resets to page 1, shows loading and empties the adapter before requesting, so old rows never
     * mix with the new query.
     */
    private void reloadSearch(String opt) {
        page = 1;
        emptyLayout.startLoading(true);
        if (gameAdapter != null) {
            gameAdapter.clear();
        }
        loadPage(page, opt);
    }

    private void setupEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.layout_search_empty, null);
        TextView tvEmptyMsg = emptyView.findViewById(R.id.tvEmptyMsg);
        TextView btnMakeWish = emptyView.findViewById(R.id.btnMakeWish);
        // Empty and error messages both go into the same text view.
        emptyLayout.setEmptyView(emptyView, new HMEmptyLayout.OnEmptyListener() {
            @Override
            public void onEmpty(String emptyMsg) {
                tvEmptyMsg.setText(emptyMsg);
            }

            @Override
            public void onError(String errorMsg) {
                tvEmptyMsg.setText(errorMsg);
            }
        });
        // The view was inflated without a parent, so this width change depends on setEmptyView
        // having given it layout params.
        emptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        emptyView.requestLayout();
        // Make-wish taps are throttled to one per 500 ms.
        RxView.clicks(btnMakeWish).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MakeWishActivity.start(getContext());
            }
        });
    }
}
