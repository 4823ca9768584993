/*
 * Shows a paged, searchable list of gift packs. Typing, the keyboard's search action or the search
 * button sets searchKeyword, marks every in-flight list request as stale and restarts from page 1.
 * loadGiftList sends the keyword and the current page, and its callback ignores any result whose
 * start-time key has been marked stale. A successful page replaces the adapter's items when page
 * is 1, appends them otherwise, and then advances page. onCreate must create giftAdapter before
 * any load succeeds, because the success callback writes to it.
 */
package com.a3733.gamebox.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.ClearEditText;

import com.a3733.gamebox.adapter.GiftCenterAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;
import util.KeyboardUtil;
import util.ToastUtil;

public class GiftCenterHomeActivity extends BaseRecyclerActivity {

    public static final int TAB_ALL = 0;
    public static final int TAB_RECHARGE = 1;
    public static final int TAB_FREE = 2;

    @BindView(R.id.rlTop)
    View rlTop;

    @BindView(R.id.etSearch)
    ClearEditText etSearch;

    public GiftCenterAdapter giftAdapter;
    public String searchKeyword = "";
    // Request start time -> whether the request's result is stale and should be ignored
    public Map<Long, Boolean> pendingRequests = new HashMap<>();

    /**
     * Opens this screen through ActivityNavigator with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiftCenterHomeActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_center_home;
    }

    @Override
    public void finish() {
        // Hides the soft keyboard while etSearch is still bound, before the activity closes.
        hideKeyboard();
        super.finish();
    }

    @OnClick({R.id.back, R.id.tvSearch})
    public void OnClick(View v) {
        // Taps that ClickUtils counts as too fast are dropped here, in addition to the debouncing
        // listener set up by the binding class.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvSearch:
                search();
                break;
        }
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarLightMode(activity, true);
        // Posted so the margin is set once rlTop is attached; it pushes the header down by the
        // status bar height. The cast needs rlTop's parent to be a LinearLayout.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) rlTop.getLayoutParams();
                layoutParams.topMargin = DensityUtils.getStatusBarHeight(getResources());
                rlTop.setLayoutParams(layoutParams);
            }
        });

        bindSearchEvents();

        giftAdapter = new GiftCenterAdapter(activity);
        recyclerView.setAdapter(giftAdapter);

        initEmptyView();
    }

    @Override
    public void onLoadMore() {
        loadGiftList();
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next successful load replace the list instead of appending
        // to it.
        page = 1;
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
        loadGiftList();
    }

    public final void loadGiftList() {
        // The start time in milliseconds is this request's key, so each callback can look up
        // whether a later search marked it stale.
        final Long time = System.currentTimeMillis();
        pendingRequests.put(time, false);
        ApiClient.getInstance().getCardList(0, searchKeyword, page, activity, new ApiCallback<JBeanGitfCenter>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Results from a request marked stale are ignored, errors here and successes below.
                if (pendingRequests.get(time))
                    return;
                if (recyclerView != null)
                    recyclerView.onNg(errorCode, msg);
            }

            @Override
            public void onSuccess(JBeanGitfCenter jBean) {
                if (pendingRequests.get(time))
                    return;
                List<BeanGame> beanGameList = jBean.getData().getList();
                // The second argument clears old items only for the first page. For example, after
                // a search page is 1 and the results replace the list, while a load-more at page 3
                // appends and leaves page at 4.
                giftAdapter.addItems(beanGameList, page == 1);
                // Passes whether this page returned any items.
                recyclerView.onOk(beanGameList.size() > 0, null);
                page++;
            }
        });
    }

    public final void search() {
        String keyword = etSearch.getText().toString().trim();
        // An empty keyword shows a hint but does not stop the search: searchKeyword becomes empty
        // and the unfiltered list reloads. The keyboard is hidden only for a non-empty keyword.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(activity, getString(R.string.please_enter_the_game_name));
        } else {
            hideKeyboard();
        }
        searchKeyword = keyword;
        // Stale-marking must come before onRefresh, so that only earlier requests are marked and
        // the request onRefresh starts is not.
        cancelPendingRequests();
        onRefresh();
    }

    // Marks all in-flight requests as stale so their results are ignored
    public final void cancelPendingRequests() {
        if (pendingRequests.isEmpty())
            return;

        // Every key is marked, including requests whose callbacks have already run, because
        // entries are never removed from the map.
        for (Long key : pendingRequests.keySet()) {
            pendingRequests.put(key, true);
        }
    }

    public final TextWatcher createSearchTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reloads the list. Typing "abc" starts three requests, and only the
                // last one's result is applied, because each edit marks the earlier requests
                // stale.
                searchKeyword = s.toString().trim();
                cancelPendingRequests();
                onRefresh();
            }
        };
    }

    public final void hideKeyboard() {
        // etSearch is null once the view binding has been cleared, so the keyboard call is skipped
        // then.
        if (etSearch != null) {
            KeyboardUtil.hideKeyboard(activity, etSearch);
            etSearch.clearFocus();
        }
    }

    public final void initEmptyView() {
        // The empty state reuses a shared layout and replaces its text with the no-gift-bag
        // string.
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_gift_bag);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void bindSearchEvents() {
        etSearch.addTextChangedListener(createSearchTextWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false
                // and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

}
