/*
 * Shows a list of games taken from already loaded game-detail data, with no network request.
 * Refresh and load-more are switched off, and onRefresh only reports again whether the list has
 * items. The same null-or-empty check decides whether the empty-state layout is shown.
 */
package com.a3733.gamebox.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.up.adapter.GameDetailUpGameAdapter;
import com.xyzx.zxsq.R;

public class GameDetailUpGamesFragment extends BaseRecyclerFragment {

    public JBeanGameDetail.DataBean detailBean;

    public GameDetailUpGameAdapter adapter;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    public static GameDetailUpGamesFragment newInstance(JBeanGameDetail.DataBean data) {
        GameDetailUpGamesFragment fragment = new GameDetailUpGamesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    public void readArguments() {
        detailBean = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");
    }

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {
        super.initView(v, container, savedInstanceState);
        tvEmpty.setText("暂无数据");
        // The whole list is given to the adapter at once; detailBean must be non-null here.
        adapter = new GameDetailUpGameAdapter(activity, detailBean.getUpGameList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreEnabled(false);

        setRefreshEnable(false);

        // true only when the list holds at least one item; null and empty both pass false.
        recyclerView.onOk(detailBean.getUpGameList() != null && detailBean.getUpGameList().size() > 0 , null);

        if (detailBean.getUpGameList() == null || detailBean.getUpGameList().size() == 0) {
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            llEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        recyclerView.onOk(detailBean.getUpGameList() != null && detailBean.getUpGameList().size() > 0 , null);
    }

    /**
     * Nothing to load: the full list was handed over in initView.
     */
    @Override
    public void onLoadMore() {

    }
}
