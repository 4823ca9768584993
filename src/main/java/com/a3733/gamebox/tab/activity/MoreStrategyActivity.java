/*
 * Shows the strategy articles for one game, filtered by a chosen tag. onCreate binds the adapter
 * and tag bar, then loadTags fetches the game header and tag groups using the strategyId read from
 * the intent. On success it picks a default tag if none was passed and only then calls
 * loadArticleList. Tag clicks, refresh and load-more all reuse loadArticleList, sharing the tagId
 * field and the inherited page counter.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.BeanStrategyTag;
import com.a3733.gamebox.bean.JBeanStrategyNewsList;
import com.a3733.gamebox.bean.JBeanStrategyTagSet;
import com.a3733.gamebox.tab.adapter.StrategyArticleAdapter;
import com.a3733.gamebox.ui.StrategyTagView;
import com.a3733.gamebox.widget.GameInfoHeaderView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import app.common.ListUtils;

public class MoreStrategyActivity extends BaseVestActivity {

    /**
     * Intent key for an optional tag to preselect; when absent, loadTags falls back to the first
     * tag of the first group.
     */
    public static final String EXTRA_TAG_ID = "tagId";
    public static String extraBeanKey = "extra_bean";
    @BindView(R.id.viewHeader)
    RecyclerViewHeader viewHeader;
    @BindView(R.id.tagView)
    StrategyTagView tagView;
    @BindView(R.id.viewGameInfo)
    GameInfoHeaderView viewGameInfo;
    /**
     * Read from the passed bean in readIntentExtras and sent with both the tag-set and
     * article-list requests; null when no bean was passed.
     */
    public String strategyId;
    /**
     * Current tag filter, set from the intent, the default chosen in loadTags, or a tag click.
     */
    public String tagId;
    public StrategyArticleAdapter articleAdapter;
    public String title;

    public static void startActivity(Context context, BeanStrategy bean, String tagId) {
        Intent intent = new Intent(context, MoreStrategyActivity.class);
        intent.putExtra(extraBeanKey, bean);
        intent.putExtra(EXTRA_TAG_ID, tagId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_strategy;
    }

    @Override
    public void readIntentExtras() {
        if (getIntent() != null) {
            BeanStrategy bean = (BeanStrategy) getIntent().getSerializableExtra(extraBeanKey);
            if (bean != null) {
                title = bean.getTitle();
                strategyId = bean.getId();
            }
            tagId = getIntent().getStringExtra(EXTRA_TAG_ID);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Title comes from the bean in readIntentExtras and is null if no bean was supplied.
        toolbar.setTitle(title);
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        articleAdapter = new StrategyArticleAdapter(activity);
        recyclerView.setAdapter(articleAdapter);
        viewHeader.attachTo(recyclerView);
        tagView.setOnClickCallback(new StrategyTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String tagId) {
                // Replaces the filter, then onRefresh resets to page 1 so the list restarts under
                // the new tag.
                MoreStrategyActivity.this.tagId = tagId;
                onRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        isShowLoadMoreText = false;
        loadTags();
    }

    /**
     * Article loading is chained here rather than started directly in onCreate, so the first
     * request already carries the default tagId.
     */
    public final void loadTags() {
        ApiClient.getInstance().getStrategyTagSet(activity, strategyId, new ApiCallback<JBeanStrategyTagSet>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanStrategyTagSet bean) {
                JBeanStrategyTagSet.DataBean data = bean.getData();
                if (data != null) {
                    viewGameInfo.initData(activity, data.getGame_info());

                    if (data.getList() != null) {
                        // Only the first group is used as the tag bar; an empty group list gives
                        // null and skips the tag view.
                        JBeanStrategyTagSet.DataBean.BeanList typeTag = data.getList().isEmpty() ? null : data.getList().get(0);
                        if (typeTag != null) {
                            List<BeanStrategyTag> typeTagList = typeTag.getList();
                            if (!ListUtils.isNullOrEmpty(typeTagList)) {
                                // An intent-supplied tag is kept; otherwise the first tag of the
                                // group becomes the selection, so the tag view and first request
                                // agree.
                                if (isEmpty(tagId)) {
                                    tagId = typeTagList.get(0).getId();
                                }
                            }
                            tagView.initData(typeTagList, typeTag.getHeader_title(), tagId);
                        }

                        // Runs even when the first group is missing, but not when the list itself
                        // is null, in which case no articles load.
                        loadArticleList();
                    }
                }
            }
        });
    }

    public final void loadArticleList() {
        ApiClient.getInstance().getStrategyNewsList(activity, page, strategyId, tagId, new ApiCallback<JBeanStrategyNewsList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanStrategyNewsList bean) {
                JBeanStrategyNewsList.DataBean data = bean.getData();
                if (data == null) {
                    recyclerView.onOk(false, null);
                    return;
                }
                // A null data or list ends loading with false and leaves page unchanged.
                List<BeanIntroduceList.NewList> list = data.getList();
                if (list == null) {
                    recyclerView.onOk(false, null);
                    return;
                }
                // The second argument is true only for the first page, marking it apart from later
                // pages that follow on.
                articleAdapter.addItems(list, page == 1);
                recyclerView.onOk(list.size() > 0, null);
                // Advanced only on success, so after an error the next load asks for the same
                // page; e.g. after page 1 succeeds, load-more requests page 2.
                page++;
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadArticleList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadArticleList();
    }
}
