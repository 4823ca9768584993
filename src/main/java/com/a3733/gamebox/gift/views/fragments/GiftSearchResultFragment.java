/*
 * Lists paged search results for the search type given in the arguments. A SearchKeywordMessage
 * restarts the search at once when the page is shown, or sets needRefresh so onShownChanged
 * restarts it later. resetSearch clears the list and sets page to 1 before requestPage, which
 * reads the keyword from the activity's etSearch box and the order and size from
 * GiftSearchActivity, then advances page after each successful reply. Pull to refresh restarts,
 * load more fetches the next page, and nothing is searched on first show.
 */
package com.a3733.gamebox.gift.views.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.gift.views.activity.GiftSearchActivity;
import com.a3733.gamebox.gift.views.adapter.GiftSearchResultGameAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import bus.RxBus;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import io.reactivex.disposables.Disposable;

/**
 * 礼包版搜索的结果页：搜索框提交后（SearchKeywordMessage）按关键词、排序和大小分页搜索，列出游戏
 */
public class GiftSearchResultFragment extends BaseRecyclerFragment {

    /**
     * Null when the host is any other activity; requestPage then sends order 0 and no size id, and
     * search tags are not updated.
     */
    public GiftSearchActivity searchActivity;
    public Disposable eventSubscription;
    public String searchType;
    public GiftSearchResultGameAdapter gameAdapter;
    public boolean needRefresh;
    public boolean videoPaused;

    public static GiftSearchResultFragment newInstance(String searchType) {
        GiftSearchResultFragment fragment = new GiftSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_type", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        if (activity instanceof GiftSearchActivity) {
            searchActivity = (GiftSearchActivity) activity;
        }
        // Falls back to "1" only when there are no arguments; arguments without the key give null.
        searchType = getArguments() == null ? "1" : getArguments().getString("search_type");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        view.setBackgroundColor(Color.WHITE);
        gameAdapter = new GiftSearchResultGameAdapter(activity);
        recyclerView.setAdapter(gameAdapter);
        // 隐藏的页面只记下要刷新，显示时再搜
        eventSubscription = RxBus.getDefault().toObservable(SearchActivity.SearchKeywordMessage.class)
                .subscribe(msg -> {
                    if (isShown()) {
                        resetSearch(msg.getQuery());
                    } else {
                        needRefresh = true;
                    }
                });
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onDestroyView() {
        RxBus.unregister(eventSubscription);
        super.onDestroyView();
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromPager) {
        super.onShownChanged(shown, fromPager);
        if (shown && needRefresh) {
            // Catches up on a search skipped while hidden; needRefresh is cleared in requestPage,
            // so this runs once per missed message.
            resetSearch("6");
        }
    }

    @Override
    public void onRefresh() {
        resetSearch("4");
    }

    @Override
    public void onLoadMore() {
        requestPage("5");
    }

    private void resetSearch(String logWhere) {
        // Page must be back at 1 before the request, because onSuccess uses page == 1 to replace
        // the list and update the search tags.
        page = 1;
        emptyLayout.startLoading(true);
        gameAdapter.clear();
        requestPage(logWhere);
    }

    private void requestPage(String logWhere) {
        // Cleared on every request, load more included, so a pending refresh is dropped as soon as
        // any search starts.
        needRefresh = false;
        TextView etSearch = activity.findViewById(R.id.etSearch);
        // A missing search box gives an empty keyword instead of failing.
        String keyword = etSearch == null ? "" : etSearch.getText().toString().trim();
        int order = searchActivity == null ? 0 : searchActivity.getOrder();
        String sizeId = searchActivity == null ? null : searchActivity.getSizeId();
        ApiClient.getInstance().searchIndexSorted(searchType, keyword, logWhere, order, sizeId, page, activity,
                new ApiCallback<JBeanSearchIndex>() {
                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }

                    @Override
                    public void onSuccess(JBeanSearchIndex bean) {
                        JBeanSearchIndex.DataBean data = bean.getData();
                        // Only the first page updates the activity's tags, so loading more keeps
                        // the tags of the current search.
                        if (page == 1 && searchActivity != null) {
                            searchActivity.setSearchTag(data.getGameCate());
                        }
                        List<BeanGame> list = data.getGameList();
                        gameAdapter.addItems(list, page == 1);
                        // A page of 20 or more rows means more may follow; 19 rows, a null list or
                        // an empty one ends load more.
                        recyclerView.onOk(list != null && list.size() >= 20, bean.getMsg());
                        // Advanced only on success, so after an error the next load more asks for
                        // the same page again.
                        page++;
                    }
                });
    }

    /**
     * 搜索标签出现时暂停视频页的播放
     */
    public void setVideoPause() {
        // Only the "301" type acts; the paused flag is passed in and the returned value stored
        // back, so the state carries over between calls.
        if ("301".equals(searchType)) {
            videoPaused = JCVideoPlayerHM.setVideoPause(false, videoPaused);
        }
    }
}
