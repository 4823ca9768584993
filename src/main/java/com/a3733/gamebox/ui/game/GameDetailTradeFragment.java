/*
 * Paged list of account-trade listings for one game. readArguments takes the game and its id from
 * the arguments, and initView installs the adapter and an empty view. onRefresh restarts at page 1
 * and onLoadMore asks for the current page. Each successful response posts the total count over
 * RxBus, and shows a fixed-height empty header when the first page has no items. It then adds the
 * items and advances the shared page counter.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;

import bus.RxBus;

import util.DensityUtils;

public class GameDetailTradeFragment extends BaseRecyclerFragment {

    public BeanGame game;

    public BuyXiaoHaoAdapter adapter;

    public String gameId;

    /**
     * Sent as the status filter: the int is turned into the string "0" in the request.
     */
    public static final int XIAOHAO_STATUS = 0;

    public static GameDetailTradeFragment newInstance(BeanGame game) {
        GameDetailTradeFragment fragment = new GameDetailTradeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        game = (BeanGame) getArguments().getSerializable("item");
        if (game != null) {
            gameId = game.getId();
        }
    }

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {
        super.initView(v, container, savedInstanceState);

        adapter = new BuyXiaoHaoAdapter(activity, true);
        recyclerView.setAdapter(adapter);

        setupEmptyView();
    }

    public final void loadData() {
        ApiClient tokenClient = ApiClient.getInstance();
        // gameId stays null if the arguments carried no game; page comes from the base fragment
        // and is advanced only in onSuccess.
        tokenClient.getTradeList(activity, page, XIAOHAO_STATUS + "",
                "0", "0", "0", gameId, "", new ApiCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        // Errors arriving after the fragment is destroyed are dropped, so no view
                        // is touched once it is gone.
                        if (destroyed) {
                            return;
                        }

                        if (recyclerView != null) {
                            recyclerView.onNg(errorCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(JBeanXiaoHaoTrade result) {
                        JBeanXiaoHaoTrade.DataBean data = result.getData();
                        if (data != null) {
                            // The count is posted before the list is checked, so listeners receive
                            // it even when the first page is empty.
                            RxBus.getDefault().post(new GameDetailActivity.GameUpdateEvent(true, data.getCount()));
                            List<BeanXiaoHaoTrade> items = data.getList();
                            // Only an empty first page gets the 350 dp header; any other result
                            // removes it, so the header does not stay after a later refresh brings
                            // data.
                            if (page == 1 && (items == null || items.isEmpty())) {
                                View headerView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
                                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(350));
                                headerView.setLayoutParams(lp);
                                TextView tvEmpty = headerView.findViewById(R.id.tvEmpty);
                                tvEmpty.setText(R.string.no_transaction_dynamics2);
                                adapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
                                    @Override
                                    public void onBind(int position) {

                                    }
                                });
                            } else {
                                adapter.setHeaderViewHolder(null);
                            }
                            // With page 1 the items replace the adapter's contents; for later
                            // pages they are appended.
                            adapter.addItems(items, page == 1);
                            // The first argument is true only when this page had items: page 3
                            // returning 0 items passes false. If data is null, neither onOk nor
                            // the page increment runs.
                            recyclerView.onOk(items != null && items.size() > 0, null);
                            page++;
                        }
                    }
                });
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

    /**
     * The empty view uses the same layout and text as the first-page header.
     */
    public final void setupEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_transaction_dynamics2);
        emptyLayout.setEmptyView(emptyView);
    }

}
