/*
 * Shows a two-entry side index that drives a paged game list. Picking an entry sets selectedIndex
 * and calls refresh, which resets page to 1 and calls loadData. loadData calls
 * ApiClient.getRecommendGames for class id "1" and getSpeedUpGames for any other id. Each reply is
 * checked against the current page and selection, so late replies are dropped. Accepted replies go
 * to appendGameList, which fills the adapter and advances page. Video playback is paused or
 * resumed as the fragment is shown or hidden, and it is released when the fragment is destroyed.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.adapter.ClassifyIndexAdapter;
import com.a3733.gamebox.bean.BeanClassifyIndex;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import api.ApiCallback;
import api.ApiClient;

import common.VideoPlayHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassifyChildRecommendFragment extends BaseRecyclerFragment {

    @BindView(R.id.rv_index)
    RecyclerView rvIndex;
    public ClassifyGameListAdapter gameListAdapter;

    public List<BeanClassifyIndex> classifyList = new ArrayList<>();
    public ClassifyIndexAdapter indexAdapter;
    public BeanClassifyIndex selectedIndex;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    /**
     * The next page to request. refresh sets it to 1 and each accepted reply adds one, so
     * callbacks compare their own page against it to spot stale replies.
     */
    public int page;

    public boolean transStatusBar;
    public boolean videoPaused;

    public static ClassifyChildRecommendFragment newInstance(boolean transStatusBar) {
        ClassifyChildRecommendFragment fragment = new ClassifyChildRecommendFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_child_recommend;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Reads the flag that newInstance stored under "trans_status_bar" and falls back to false
        // when the key is absent.
        transStatusBar = args.getBoolean("trans_status_bar", false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        setupViews();

        setupAdditional();
    }

    /**
     * selectedIndex must already be set, which setupViews does by selecting the first entry. Both
     * loaders get the current selection and page so their callbacks can later check they are still
     * current.
     */
    public final void loadData() {
        if ("1".equals(selectedIndex.getClassId())) {
            loadClassifiedGames(selectedIndex, page);
        } else {
            loadRecommendGames(selectedIndex, page);
        }
    }

    @Override
    public void onDestroy() {
        // The adapter's video is released first, then the shared JCMediaManager player is released
        // before the base class tears down.
        gameListAdapter.releaseVideo();
        fm.jiecao.jcvideoplayer_lib.JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onShownChanged(boolean shown, boolean byUser) {
        super.onShownChanged(shown, byUser);
        if (shown) { // 处于显示状态
            // The returned flag is stored back, so the next visibility change passes in the state
            // left by this one.
            videoPaused = JCVideoPlayerHM.setVideoPause(true, videoPaused);
        } else {
            videoPaused = JCVideoPlayerHM.setVideoPause(false, videoPaused);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The page parameter is the page the reply was requested for, while this.page is the field.
     * Callbacks only get here when they are equal. For example, a page 1 reply with 10 games
     * replaces the list because the clear flag is true, and the field becomes 2. A later empty
     * page 3 reply appends nothing and turns load-more off.
     */
    public final void appendGameList(JBeanGameList beanGameList, int page) {
        List<BeanGame> list = beanGameList.getData().getList();

        for (BeanGame bean : list) {
            // Every item gets the same view type before it reaches the adapter.
            bean.setViewType(1112);
        }

        gameListAdapter.addItems(list, page == 1);
        this.page++;

        // Any non-empty page keeps load-more enabled, and an empty page marks the end of the list.
        boolean hasMore = list.size() > 0;
        recyclerView.onOk(hasMore, beanGameList.getMsg());


        // The no-data image is shown only when the first page comes back empty.
        ivNoData.setVisibility(page == 1 && list.size() ==0?View.VISIBLE:View.GONE);
    }

    /**
     * Order matters here. Page is reset to 1 before loadData, so the request is for page 1 and any
     * reply still in flight for an older page fails the page check in the callbacks.
     */
    public void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        scrollToTop();
        page = 1;
        loadData();
    }

    /**
     * Builds the index list and the game list adapter. Selection clicks store the tapped entry and
     * reload from page 1.
     */
    public final void setupViews() {
        indexAdapter = new ClassifyIndexAdapter(getActivity());
        indexAdapter.setOnItemClickListener(new ClassifyIndexAdapter.ClassifyIndexItemListener() {
            @Override
            public void onItemClick(BeanClassifyIndex beanClassifyIndex) {
                indexAdapter.setUserSelectedClassify(beanClassifyIndex);
                selectedIndex = beanClassifyIndex;
                refresh();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvIndex.setLayoutManager(manager);
        rvIndex.setAdapter(indexAdapter);
        // The list is cleared before the two fixed entries, "1" and "2", are added, so calling
        // this again does not duplicate them.
        classifyList.clear();
        classifyList.add(new BeanClassifyIndex("综合","1"));
        classifyList.add(new BeanClassifyIndex("加速","2"));
        indexAdapter.addItems(classifyList, true);

        // 默认选中第一个
        if (classifyList != null && !classifyList.isEmpty()) {
            // The first entry, class id "1", becomes the default, so loadData always has a
            // non-null selectedIndex.
            BeanClassifyIndex beanClassifyIndex = classifyList.get(0);
            indexAdapter.setUserSelectedClassify(beanClassifyIndex);
            selectedIndex = beanClassifyIndex;
        }

        gameListAdapter = new ClassifyGameListAdapter(getActivity());
        recyclerView.setAdapter(gameListAdapter);
        // Attaches the list to the activity through VideoPlayHelper after its adapter is set.
        VideoPlayHelper.bind(activity, recyclerView);
    }

    public final void setupAdditional() {

    }

    /**
     * Requests the page through getRecommendGames with an empty string argument. onError reports
     * to the list only while recyclerView is still set.
     */
    public final void loadClassifiedGames(BeanClassifyIndex beanClassifyIndex, int page) {
        ApiClient.getInstance().getRecommendGames(page, "", activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int errCode, String msg) {
                if (recyclerView != null)
                    recyclerView.onNg(errCode, msg);
            }

            @Override
            public void onSuccess(JBeanGameList beanGameList) {
                // The selection is compared by identity. For example, if the user switches from
                // entry "1" to entry "2" while page 1 of "1" is loading, the reply for "1" is
                // discarded. It is also discarded if a refresh has reset page to 1 while page 3
                // was still pending.
                if (page != ClassifyChildRecommendFragment.this.page || beanClassifyIndex != selectedIndex)
                    return;

                appendGameList(beanGameList, page);
            }
        });
    }

    /**
     * Requests the page through getSpeedUpGames, with "0" for both extra arguments. The same
     * staleness check as in loadClassifiedGames guards the success path.
     */
    public final void loadRecommendGames(BeanClassifyIndex beanClassifyIndex, int page) {
        ApiClient.getInstance().getSpeedUpGames(page,  "0", "0", activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }

            @Override
            public void onSuccess(JBeanGameList beanGameList) {
                if (page != ClassifyChildRecommendFragment.this.page || beanClassifyIndex != selectedIndex) {
                    return;
                }

                appendGameList(beanGameList, page);
            }
        });
    }
}
