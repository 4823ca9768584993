/*
 * Lists games that can take a rebate, filtered by a search box, with paging. initView keeps the
 * games from AppOpenHelper.getLocalGames, and every edit of the search text calls onRefresh.
 * loadData lets only one request run at a time. While loading is set, a new call goes to
 * scheduleSearch, which rechecks every 300 ms until the request ends and then refreshes if the
 * keyword changed. On page 1 with no keyword the local games head the list and the server page
 * follows them. The loading flag, keyword and page are shared by all these callbacks.
 */
package com.a3733.gamebox.ui.fanli;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.adapter.FanliAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import app.common.AppOpenHelper;

import util.ActivityNavigator;

public class TabFanliGameFragment extends BaseRecyclerFragment {

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Set at the start of a request and cleared in its callback; loadData checks it so that
     * requests never overlap.
     */
    public boolean loading;
    public FanliAdapter adapter;
    public List<BeanGame> games;
    /**
     * Trimmed search text of the latest request; scheduleSearch compares against it to tell
     * whether the box changed since.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fanli_game;
    }

    @Override
    public void readArguments() {}

    @Override
    public void initView(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(contentView, container, savedInstanceState);

        adapter = new FanliAdapter(activity);
        games = AppOpenHelper.getLocalGames(activity);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onRefresh();
            }
        });

        // Focus is requested after 500 ms, and only if the fragment and the activity are still
        // alive.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed)
                    return;
                if (ActivityNavigator.isFinishing(activity))
                    return;
                if (etSearch != null) {
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                    etSearch.requestFocus();
                }
            }
        }, 500);
    }

    public final void loadData() {
        if (loading) {
            // A call made during a running request is not repeated as is; scheduleSearch later
            // decides whether a refresh is needed.
            scheduleSearch();
            return;
        }

        loading = true;
        keyword = getTextTrimmed(etSearch);
        ApiClient.getInstance().getRebateGames(activity, page, keyword, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int code, String msg) {
                if (destroyed)
                    return;

                loading = false;
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanGameList jBeanGameList) {
                if (destroyed)
                    return;

                // Without a keyword the local games are listed first
                if (page == 1 && games != null && !games.isEmpty() && isEmpty(keyword)) {
                    // On page 1 with no keyword the local games replace the list first.
                    adapter.addItems(games, true);
                }

                loading = false;
                List<BeanGame> list = jBeanGameList.getData().getList();
                if (list != null) {
                    recyclerView.setAutoScrollToTop(!list.isEmpty());
                    // With local games present, page 1 appends the server results after them when
                    // there is no keyword, and clears the list when there is one; e.g. three local
                    // games and no keyword gives those three followed by the server page.
                    // Otherwise page 1 replaces the list and later pages append.
                    if (page == 1 && games != null && !games.isEmpty()) {
                        adapter.addItems(list, !isEmpty(keyword));
                    } else {
                        adapter.addItems(list, page == 1);
                    }
                    recyclerView.onOk(list.size() > 0, null);
                } else {
                    // A response without a list is reported as failure code -1.
                    recyclerView.onNg(-1, null);
                }
                page++;
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    // Searches again for a changed keyword once the running request is done
    public final void scheduleSearch() {
        if (destroyed)
            return;

        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed)
                    return;
                String keyword = getTextTrimmed(etSearch);
                // An unchanged keyword needs no new search; each retry waits 300 ms and repeats
                // while loading.
                if (keyword.equals(TabFanliGameFragment.this.keyword))
                    return;

                if (loading)
                    scheduleSearch();
                else
                    onRefresh();
            }
        }, 300);
    }
}
