/*
 * Lists trade records in a recycler, optionally filtered by one game the user picks in a separate
 * chooser screen. Tapping the search text opens the chooser for a result. onActivityResult stores
 * the chosen game's id in gameId, swaps the search text for a chip showing the game title, and
 * reloads from page 1. Tapping the chip clears gameId, swaps the views back and reloads. loadData
 * sends the current page and gameId, and page advances only after a non-null data block, so a
 * failed load is retried at the same page.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoChooseGameActivity;
import com.a3733.gamebox.tab.adapter.TransactionConclusionAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;

public class HomeTransactionFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;

    public boolean transparentStatusBar;

    /**
     * Sent to getTradeList on every load. Only the chooser result and the chip click change it,
     * and each change is followed by a reload.
     */
    public String gameId = "";

    public TransactionConclusionAdapter conclusionAdapter;

    public static HomeTransactionFragment newInstance(boolean transparentStatusBar) {
        HomeTransactionFragment fragment = new HomeTransactionFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transparentStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.llChooseGameGreen, R.id.tvSearch})
    public void OnClick(View view) {
        // Taps that the check reports as too quick are dropped before any view switch or
        // navigation.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.llChooseGameGreen: //切换游戏
                tvSearch.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                // Returned to the value it had before any game was chosen, then the list reloads
                // from page 1.
                gameId = "";
                onRefresh();
                break;

            case R.id.tvSearch: //选择游戏
                // 0x01 is the request code that onActivityResult checks for.
                ActivityNavigator.startForResult(this, TransactionXiaoHaoChooseGameActivity.class, 0x01);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_transaction;
    }

    @Override
    public void readArguments() {
        transparentStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View root, ViewGroup container, Bundle savedInstanceState) {
        super.initView(root, container, savedInstanceState);

        conclusionAdapter = new TransactionConclusionAdapter(activity);
        recyclerView.setAdapter(conclusionAdapter);
        initEmptyView();
        if (transparentStatusBar) {
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }

    }

    public final void initEmptyView() {
        // Inflated without a parent. The inherited emptyLayout takes it as the view to show when
        // there are no items.
        View view = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView textView = view.findViewById(R.id.tvEmpty);
        textView.setText(R.string.no_transaction_dynamics);
        emptyLayout.setEmptyView(view);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiClient.getInstance().getTradeList(activity, page, String.valueOf(1), String.valueOf(0),
                String.valueOf(0), String.valueOf(0), String.valueOf(gameId), "", new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onSuccess(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                JBeanXiaoHaoTrade.DataBean data = jBeanXiaoHaoTrade.getData();
                if (data != null) {
                    List<BeanXiaoHaoTrade> list = data.getList();
                    // page still holds the requested page here, so page == 1 marks the first page
                    // after a refresh.
                    conclusionAdapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    page++;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (destroyed) {
                    return;
                }
                recyclerView.onNg(errorCode, msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result where both codes equal 0x01 and the Intent is non-null is handled.
        // Anything else, such as backing out of the chooser, leaves the filter and the views
        // unchanged.
        if (requestCode == 0x01 && resultCode == 0x01 && data != null) {
            BeanGame beanGame = (BeanGame) data.getSerializableExtra("game_bean");
            if (beanGame != null) {
                String gameId = beanGame.getId();
                tvSearch.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(beanGame.getTitle());
                // The title chip is shown either way, but gameId is replaced and the list reloaded
                // only for a non-null id.
                if (gameId != null) {
                    this.gameId = gameId;
                    onRefresh();
                }
            }
        }
    }
}
