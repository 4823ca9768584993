/*
 * Shows one category of search results for the keyword typed in the host SearchActivity, page by
 * page. readArguments takes the type code and the host; initView picks an adapter by that code and
 * subscribes to keyword messages on the RxBus. A keyword message or a pull-to-refresh goes through
 * resetSearch, which clears the adapters and asks for page 1; load-more asks for the current page,
 * and each success increments it. Keyword, order and size filter are read from the activity at
 * request time. While the fragment is hidden, a keyword change only sets needRefresh, and the
 * search runs once it is shown again.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.GameDetailNewsAdapter;
import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.adapter.SearchResultGameAdapter;
import com.a3733.gamebox.adapter.SearchResultVideoAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.index.MakeWishActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import common.VideoPlayHelper;

import bus.RxBus;

public class SearchResultFragment extends BaseRecyclerFragment {

    /**
     * Set only when the host is a SearchActivity; requestPage reads its search box and filters
     * without a null check.
     */
    public SearchActivity searchActivity;
    /**
     * Keyword-message subscription, unregistered in onDestroyView.
     */
    public Disposable eventSubscription;

    /**
     * Type code that selects the adapter in initView and the response list in onSuccess; compared
     * as a string.
     */
    public String searchType;

    /**
     * Only the adapter that matches searchType is created; the others stay null, which resetSearch
     * and releaseVideo check for.
     */
    public SearchResultGameAdapter gameAdapter;
    public GameGiftAdapter giftAdapter;
    public SearchResultVideoAdapter videoAdapter;
    public GameDetailNewsAdapter newsAdapter;

    /**
     * Set when a keyword arrives while the fragment is hidden; cleared at the start of every
     * requestPage.
     */
    public boolean needRefresh;
    /**
     * Decided on page 1 only and reapplied to the game adapter on each later page.
     */
    public boolean showWishFooter;

    /**
     * The type code goes into the arguments bundle under "search_type", so it is still there when
     * the system re-creates the fragment.
     */
    public static SearchResultFragment newInstance(String searchType) {
        SearchResultFragment fragment = new SearchResultFragment();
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
        Activity activity = this.activity;
        if (activity instanceof SearchActivity) {
            searchActivity = (SearchActivity) activity;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getString("search_type");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        view.setBackgroundColor(Color.WHITE);
        // Codes "1", "301" and "201" get the custom empty view with the wish button; "101" keeps
        // the default empty layout. Any other code leaves the list without an adapter.
        switch (searchType) {
            case "1":
                gameAdapter = new SearchResultGameAdapter(activity);
                recyclerView.setAdapter(gameAdapter);
                setupEmptyView();
                break;

            case "301":
                videoAdapter = new SearchResultVideoAdapter(activity);
                recyclerView.setAdapter(videoAdapter);
                setupEmptyView();

                VideoPlayHelper.bind(activity, recyclerView);
                break;

            case "101":
                giftAdapter = new GameGiftAdapter(activity, false);
                recyclerView.setAdapter(giftAdapter);
                break;

            case "201":
                newsAdapter = new GameDetailNewsAdapter(activity);
                recyclerView.setAdapter(newsAdapter);
                setupEmptyView();
                break;
        }

        // Every instance receives every keyword message: a visible fragment searches at once, a
        // hidden one defers to onShownChanged.
        eventSubscription = RxBus.getDefault()
                .toObservable(SearchActivity.SearchKeywordMessage.class)
                .subscribe(new Consumer<SearchActivity.SearchKeywordMessage>() {
                    @Override
                    public void accept(@NonNull SearchActivity.SearchKeywordMessage msg) throws Exception {
                        if (isShown()) {
                            resetSearch(msg.getQuery());
                        } else {
                            needRefresh = true;
                        }
                    }
                });
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before super so no keyword message reaches a fragment whose views
        // are gone; any video is released as well.
        RxBus.unregister(eventSubscription);
        releaseVideo();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1; the string is only forwarded to the API as
        // logWhere.
        resetSearch("4");
    }

    @Override
    public void onLoadMore() {
        // page already names the next page, because each successful response incremented it.
        requestPage(page, "5");
    }

    /**
     * Passed into every setVideoPause call and replaced by its return value, so the pause state
     * carries from one show change to the next.
     */
    public boolean videoPaused = false;

    @Override
    public void onShownChanged(boolean shown, boolean fromPager) {
        super.onShownChanged(shown, fromPager);
        if (shown) {
            videoPaused = JCVideoPlayerHM.setVideoPause(true, videoPaused);

            // Runs the search deferred by a keyword message that arrived while the fragment was
            // hidden.
            if (needRefresh) {
                resetSearch("6");
            }
        } else {
            videoPaused = JCVideoPlayerHM.setVideoPause(false, videoPaused);
        }
    }

    /**
     * Clearing every adapter before the request keeps old rows from mixing with the new page 1,
     * and the loading state covers the gap until the response.
     */
    private void resetSearch(String logWhere) {
        page = 1;
        emptyLayout.startLoading(true);

        if (gameAdapter != null) gameAdapter.clear();
        if (giftAdapter != null) giftAdapter.clear();
        if (videoAdapter != null) videoAdapter.clear();
        if (newsAdapter != null) newsAdapter.clear();

        requestPage(page, logWhere);
    }

    private void requestPage(int page, String logWhere) {
        // Cleared before the request starts, so a message that arrives during the request sets it
        // again.
        needRefresh = false;
        String keyword = getTextTrimmed(searchActivity.etSearch);
        int order = searchActivity.getOrder();
        String sizeId = searchActivity.getSizeId();
        ApiClient.getInstance()
                .searchIndexSorted(searchType, keyword, logWhere, order, sizeId, page, activity, new ApiCallback<JBeanSearchIndex>() {
                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }

                    @Override
                    public void onSuccess(JBeanSearchIndex jBeanSearchIndex) {
                        JBeanSearchIndex.DataBean data = jBeanSearchIndex.getData();

                        BeanGameCate gameCate = data.getGameCate();
                        // The method parameter page, not the field, decides first-page handling,
                        // so each response is judged by the page it was requested for.
                        if (page == 1) {
                            searchActivity.setSearchTag(gameCate);
                        }
                        switch (searchType) {
                            case "1":
                                List<BeanGame> gameList = data.getGameList();
                                int gameSize = gameList != null ? gameList.size() : 0;

                                if (page == 1) { // 只添加一次
                                    // gameSize is taken before the insert. With more than 10
                                    // games, a placeholder of view type 111 goes in at index 9 and
                                    // the wish footer is hidden; for example, 12 games become 13
                                    // items with the placeholder tenth. With 10 or fewer games, no
                                    // placeholder is added and the footer shows.
                                    if (gameSize > 10) {
                                        showWishFooter = false;
                                        BeanGame beanGame = new BeanGame();
                                        beanGame.setViewType(111);
                                        gameList.add(9, beanGame);
                                    } else {
                                        showWishFooter = true;
                                    }
                                }
                                gameAdapter.setShowWishFooter(showWishFooter);
                                gameAdapter.addItems(gameList, page == 1);
                                // Game and video lists report more pages only when a full 20 items
                                // came back, counted without the placeholder; gift and news lists
                                // continue after any non-empty page.
                                recyclerView.onOk(gameSize >= 20, jBeanSearchIndex.getMsg());
                                break;

                            case "101":
                                List<BeanCard> cardList = data.getCardList();
                                int cardSize = cardList != null ? cardList.size() : 0;
                                giftAdapter.addItems(cardList, page == 1);
                                recyclerView.onOk(cardSize > 0, jBeanSearchIndex.getMsg());
                                break;

                            case "301":
                                List<BeanGame> videoList = data.getGameList();
                                int videoSize = videoList != null ? videoList.size() : 0;
                                videoAdapter.addItems(videoList, page == 1);
                                recyclerView.onOk(videoSize >= 20, jBeanSearchIndex.getMsg());
                                break;

                            case "201":
                                List<BeanNews> newsList = data.getNewsList();
                                int newsSize = newsList != null ? newsList.size() : 0;
                                newsAdapter.addItems(newsList, page == 1);
                                recyclerView.onOk(newsSize > 0, jBeanSearchIndex.getMsg());
                                break;

                            default:
                                // An unknown type code ends paging at once.
                                recyclerView.onOk(false, jBeanSearchIndex.getMsg());
                                break;

                        }

                        // Runs after every success, even an empty one, so the next load-more asks
                        // for the following page.
                        SearchResultFragment.this.page++;
                    }
                });
    }

    private void setupEmptyView() {
        View view = View.inflate(getContext(), R.layout.layout_search_empty, null);
        TextView tvEmptyMsg = view.findViewById(R.id.tvEmptyMsg);
        TextView btnMakeWish = view.findViewById(R.id.btnMakeWish);
        // Error and empty messages both land in the same text view.
        emptyLayout.setEmptyView(view, new HMEmptyLayout.OnEmptyListener() {
            @Override
            public void onError(String msg) {
                tvEmptyMsg.setText(msg);
            }

            @Override
            public void onEmpty(String reason) {
                tvEmptyMsg.setText(reason);
            }
        });
        // Layout params are read only after setEmptyView, because a view inflated with a null
        // parent has none until it is attached.
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.requestLayout();

        // throttleFirst drops taps within 500 ms of the first, so a double tap opens the wish
        // screen once.
        RxView.clicks(btnMakeWish)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        MakeWishActivity.start(getContext());
                    }
                });
    }

    /**
     * Called from onDestroyView; only the video type has an adapter here, so the other types do
     * nothing.
     */
    public void releaseVideo() {
        if (videoAdapter != null) {
            videoAdapter.releaseVideo();
        }
    }

    public void setVideoPause() {
        // Passes false, the same value used when the fragment becomes hidden, and only for the
        // video type.
        if (videoAdapter != null) {
            videoPaused = JCVideoPlayerHM.setVideoPause(false, videoPaused);
        }
    }

}
