/*
 * Lets the user pick one account from a paged player list fetched with "1" and the current search
 * keyword, re-querying on each text change. When started with a rebate record whose game has a
 * non-empty title, the search box is hidden, the keyword is fixed to that title, and every
 * refreshed page gets an extra row named by the master_account_3733 string with id -1. Overlapping
 * requests are tracked in pendingRequests keyed by start time; a text change marks all earlier
 * keys stale, and their callbacks then return without touching the list.
 */
package com.a3733.gamebox.tab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.tab.adapter.TransactionXiaoHaoAdapter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.ActivityNavigator;
import util.DensityUtils;
import util.KeyboardUtil;
import util.ToastUtil;

public class TransactionXiaoHaoChooseActivity extends BaseRecyclerActivity implements TextWatcher {

    //返利信息，带有游戏标题时隐藏搜索
    public JBeanFanli.BeanFanli fanli;

    /**
     * Becomes true only when fanli has a game with a non-empty title; it hides the search box,
     * marks the adapter as from rebate, and turns on the extra row.
     */
    public boolean searchHidden;
    public String gameTitle;

    public String searchKeyword;
    public TransactionXiaoHaoAdapter adapter;
    public static String EXTRA_FANLI_GAME = "fanli_game";

    /**
     * True for a page-1 refresh, false for load more; the extra row is only added on a refresh.
     */
    public boolean refreshing;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Keys are the millis at request start; values flip from false to true when a later search
     * supersedes the request.
     */
    public Map<Long, Boolean> pendingRequests = new HashMap<>();// 保存请求列表标记进行中的请求 true则代表该次请求无效

    /**
     * A null record shows a toast and starts nothing; otherwise the screen opens for a result
     * under requestCode.
     */
    public static void startByFanLi(Activity activity, JBeanFanli.BeanFanli fanli, int requestCode) {
        if (fanli == null) {
            ToastUtil.show(activity, activity.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(activity, TransactionXiaoHaoChooseActivity.class);
        intent.putExtra(EXTRA_FANLI_GAME, fanli);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.transaction_activity_xiao_hao_choose;
    }

    @Override
    public void readIntentExtras() {
        fanli = (JBeanFanli.BeanFanli)getIntent().getSerializableExtra(EXTRA_FANLI_GAME);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {

        toolbar.setTitle(R.string.select_trumpet);

        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (fanli != null) {
            BeanGame game = fanli.getGame();
            if (game != null) {
                gameTitle = game.getTitle();

                if (!isEmpty(gameTitle)) {
                    searchHidden = !isEmpty(gameTitle);
                }
            }
        }

        // The listener is added even when the box is hidden, so typing only re-queries when it is
        // shown.
        etSearch.setVisibility(searchHidden ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(this);
        // Focus is requested 500 ms later rather than at once.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
            }
        }, 500L);

        adapter = new TransactionXiaoHaoAdapter(activity);
        adapter.setIsChoose(true);
        recyclerView.setAdapter(adapter);

        if (searchHidden) {
            adapter.setIsFromFanli(true);
        }

        showEmptyView();

        if (searchHidden) {
            // From here on every load filters by the game title, since typing into the hidden box
            // is not possible.
            searchKeyword = gameTitle;
        }

        if (translucentStatusBar) {
            // With a translucent status bar, top padding of the status bar height keeps the
            // content below it.
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }

        ActivityNavigator.setStatusBarLightMode(activity, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        loadPlayers();
    }

    @Override
    public void onLoadMore() {
        // Keeps page as advanced by the last success and turns off the extra row.
        refreshing = false;
        loadPlayers();
    }

    @Override
    public void finish() {
        // The keyboard is hidden before the screen closes.
        KeyboardUtil.hideKeyboard(activity, etSearch);
        super.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Surrounding spaces are dropped, e.g. "  abc " becomes "abc".
        searchKeyword = s.toString().trim();

        // 标记之前的请求无效
        clearPendingFlags();

        // The new keyword always starts again from page 1.
        onRefresh();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Only values change, keys stay; putting over existing keys while iterating keySet does not
     * alter the map's structure, so the loop runs without a ConcurrentModificationException.
     */
    public final void clearPendingFlags() {
        if (pendingRequests.isEmpty()) {
            return;
        }

        Set<Long> keys = pendingRequests.keySet();
        for (Long key : keys) {
            pendingRequests.put(key, true);
        }
    }

    public final void showEmptyView() {
        View emptyLayout = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyLayout.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_trumpet);
        this.emptyLayout.setEmptyView(emptyLayout);
    }

    public final void loadPlayers() {
        final Long requestTime = System.currentTimeMillis();
        // Registered before the call, so both callbacks always find this key.
        pendingRequests.put(requestTime, false);

        ApiClient.getInstance().getAllXiaohaoPlayers(activity, page, String.valueOf(1), searchKeyword, new ApiCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onSuccess(JBeanXiaoHaoAllPlayer result) {
                if (pendingRequests.get(requestTime)) {// 是否是无效请求
                    return;
                }

                if (result != null) {
                    List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list = result.getData().getList();
                    // fanli is non-null here because searchHidden is only set when fanli and its
                    // game exist.
                    if (searchHidden && refreshing) { // 不支持搜索
                        JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList xiaoHaoAllPlayerList = new JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList();
                        xiaoHaoAllPlayerList.setNickname(getString(R.string.master_account_3733));
                        xiaoHaoAllPlayerList.setId(-1);
                        BeanGame game = fanli.getGame();
                        if (game != null) {
                            BeanStatus statusInfo;
                            // With no rows, name and package come from the rebate game, plus a new
                            // status with color "#47a83a" and the normal string; otherwise name,
                            // icon and status are copied from row 0, e.g. two rows become three,
                            // the last mirroring row 0.
                            if (list.isEmpty()) {// 不存在第一个 暂用默认的
                                xiaoHaoAllPlayerList.setGameName(game.getTitle());
                                xiaoHaoAllPlayerList.setPkgName(game.getPackageName());
                                statusInfo = new BeanStatus();
                                statusInfo.setColor("#47a83a");
                                statusInfo.setStr(getString(R.string.normal));
                            } else {
                                JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList gameInfo = list.get(0);
                                xiaoHaoAllPlayerList.setGameName(gameInfo.getGameName());
                                xiaoHaoAllPlayerList.setGameIcon(gameInfo.getGameIcon());
                                statusInfo = gameInfo.getStatusInfo();
                            }
                            xiaoHaoAllPlayerList.setStatusInfo(statusInfo);
                        }
                        // The row is appended even if the game is null, carrying only nickname and
                        // id.
                        list.add(xiaoHaoAllPlayerList);
                    }

                    adapter.addItems(list, page == 1);
                    page++;
                    // On a refresh with the extra row the list is never empty, so onOk always gets
                    // true there.
                    recyclerView.onOk(list.size() > 0, null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (pendingRequests.get(requestTime)) {// 是否是无效请求
                    return;
                }

                // Failures of stale requests were already returned above, so only the latest
                // search reports errors.
                recyclerView.onNg(code, msg);
            }
        });
    }
}
