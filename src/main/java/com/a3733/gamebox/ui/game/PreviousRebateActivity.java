/*
 * Lists a game's past activities and rebates for a game passed as a serialized extra under
 * "extra_game". groupNewsByTimeType regroups each fetched page into up to three titled sections
 * before it reaches the adapter. Paging follows the usual recycler pattern: refresh resets page to
 * 1, and each success adds items and increments page. Pull-to-refresh is disabled, and a custom
 * empty view shows whatever message the list reports.
 */
package com.a3733.gamebox.ui.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.GameDetailNewsFanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class PreviousRebateActivity extends BaseRecyclerActivity {

    public BeanGame game;
    public GameDetailNewsFanliAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_previous_rebate;
    }

    @Override
    public void readIntentExtras() {
        if (getIntent() != null) {
            // game stays null when the extra is absent, and initView then skips building the
            // adapter.
            game = (BeanGame) getIntent().getSerializableExtra("extra_game");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.previous_activities));
        applyToolbarStyle();
    }

    public final void initView(){
        // Without a game nothing is set up and adapter stays null.
        if (game == null) return;
        adapter = new GameDetailNewsFanliAdapter(activity, game, true);
        recyclerView.setAdapter(adapter);
        setupEmptyView();

        // Swipe refresh is disabled, so the user cannot pull to reload.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onLoadMore() {
        loadRebates(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRebates(page);
    }

    public final void loadRebates(final int page) {
        ApiClient.getInstance().getGameNews(activity, game.getId(), 1,
                page, "40", 1, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanNewsList jBeanNewsList) {
                // Grouping is done per page, so each page gets its own section headers instead of
                // merging into earlier ones.
                List<BeanNews> list = groupNewsByTimeType(jBeanNewsList.getData().getList());
                adapter.addItems(list, page == 1);
                PreviousRebateActivity.this.page++;
                // The fixed no-activities text is passed to onOk as the message for an empty
                // result.
                String msg = getString(R.string.no_previous_activities);
                // This counts sections, not entries: a page whose entries all have other time
                // types gives size 0.
                recyclerView.onOk(list.size() > 0, msg);
            }
        });
    }

    public final void setupEmptyView() {
        // Inflated without a parent, then handed to emptyLayout. The empty state and the error
        // state both write their message into the same text view.
        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        final LinearLayout llRoot = emptyView.findViewById(R.id.llRoot);
        final TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        emptyLayout.setEmptyView(emptyView, new HMEmptyLayout.OnEmptyListener() {
            @Override
            public void onEmpty(String msg) {
                tvEmpty.setText(msg);
            }

            @Override
            public void onError(String msg) {
                tvEmpty.setText(msg);
            }
        });
        swipeRefreshLayout.setBackgroundColor(Color.WHITE);
        // Stretches the root to full height and the view to full width so the message spans the
        // whole area; requestLayout applies the changed params.
        llRoot.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        emptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        emptyView.requestLayout();
    }

    /**
     * Sorts entries into buckets by time type (3 rebates, 2 time-limited, 1 long-term) and wraps
     * each non-empty bucket in a header BeanNews, titled for the bucket, whose sub-list holds its
     * entries. Sections come out in the order rebates, time-limited, long-term. Other types are
     * dropped, and empty buckets add nothing. For types [1,3,2,3,5] the result is three headers
     * holding 2, 1 and 1 entries, and the 5 is lost.
     */
    public final List<BeanNews> groupNewsByTimeType(List<BeanNews> list) {
        List<BeanNews> result = new ArrayList<>();
        List<BeanNews> longTimeActivities = new ArrayList<>();
        List<BeanNews> timeLimitedActivities = new ArrayList<>();
        List<BeanNews> rebates = new ArrayList<>();

        for (BeanNews news : list) {
            if (news.getTimeType() == 1) {
                longTimeActivities.add(news);
            } else if (news.getTimeType() == 2) {
                timeLimitedActivities.add(news);
            } else if (news.getTimeType() == 3) {
                rebates.add(news);
            }
        }

        if (rebates.size() > 0) {
            BeanNews news = new BeanNews();
            news.setTitle(getString(R.string.currency_rebate));
            news.setBeanNewsList(rebates);
            result.add(news);
        }

        if (timeLimitedActivities.size() > 0) {
            BeanNews news = new BeanNews();
            news.setTitle(getString(R.string.time_limited_activities));
            news.setBeanNewsList(timeLimitedActivities);
            result.add(news);
        }

        if (longTimeActivities.size() > 0) {
            BeanNews news = new BeanNews();
            news.setTitle(getString(R.string.long_term_activities));
            news.setBeanNewsList(longTimeActivities);
            result.add(news);
        }

        return result;
    }
}
