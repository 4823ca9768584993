/*
 * Trade-page fragment listing accounts for sale, loaded page by page through getTradeList. Two
 * filters feed the request: putOnType from the sort panel, and gameId from the game chosen in
 * XiaoHaoChooseGameActivity. Each filter change resets to page 1 and reloads. The sort panel and
 * the game-type panel are dropdowns, and opening one closes the other.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;
import com.a3733.gamebox.widget.XiaoHaoGameType;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import butterknife.BindView;
import butterknife.OnClick;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import util.ActivityNavigator;

import java.util.List;

/**
 * 交易首页的买号页：在售小号列表，可按上架排序、选定游戏筛选，分页
 */
public class HomeBuyXiaoHaoFragment extends BaseRecyclerFragment {

    /** 选择游戏的请求码，XiaoHaoChooseGameActivity 以结果码 1 返回 "game_bean" */
    public static final int REQUEST_GAME = 1;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;
    @BindView(R.id.llPutOn)
    LinearLayout llPutOn;
    @BindView(R.id.tvGameType)
    TextView tvGameType;
    @BindView(R.id.ivGameTypeArrowDown)
    ImageView ivGameTypeArrowDown;
    @BindView(R.id.llGameType)
    LinearLayout llGameType;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;
    @BindView(R.id.flGameType)
    XiaoHaoGameType flGameType;
    @BindView(R.id.ivTradeChangeView)
    ImageView ivTradeChangeView;

    public BuyXiaoHaoAdapter adapter;
    /** 排序：1 最新发布，2 价格最低，3 价格最高 */
    public int putOnType = 1;
    /**
     * An empty string means no game filter, and it is sent in the request as it is.
     */
    public String gameId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_buy_xiao_hao;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new BuyXiaoHaoAdapter(activity, true);
        recyclerView.setAdapter(adapter);
        // Choosing a sort stores its type, shows its label, closes the panel and reloads from page
        // 1.
        flPutOnType.setUserChooseDataType(new XiaoHaoTradeChooseType.OnChooseListener() {
            @Override
            public void onChoose(int rgType, String text) {
                putOnType = rgType;
                tvPutOn.setText(text);
                flPutOnType.hide();
                onRefresh();
            }
        });
    }

    @OnClick({R.id.tvSearch, R.id.llPutOn, R.id.llGameType, R.id.llChooseGameGreen, R.id.tvSearchGame})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
            case R.id.tvSearchGame:
                // Both search entries open the game chooser for a result, and the chosen game
                // comes back in onActivityResult.
                ActivityNavigator.startForResult(this, XiaoHaoChooseGameActivity.class, REQUEST_GAME);
                break;
            case R.id.llChooseGameGreen:
                // 去掉已选的游戏
                gameId = "";
                // Hides the chosen-game chip, shows the search field again, then reloads with no
                // game filter.
                llChooseGameGreen.setVisibility(View.GONE);
                tvSearch.setVisibility(View.VISIBLE);
                onRefresh();
                break;
            case R.id.llPutOn:
                // The other dropdown is closed first, then this one is toggled, so at most one is
                // open.
                flGameType.hide();
                if (flPutOnType.isShown()) {
                    flPutOnType.hide();
                } else {
                    flPutOnType.show();
                }
                break;
            case R.id.llGameType:
                flPutOnType.hide();
                if (flGameType.isShown()) {
                    flGameType.hide();
                } else {
                    flGameType.show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only for REQUEST_GAME with the chooser's RESULT_GAME; backing out or any other
        // result keeps the current filter.
        if (requestCode == REQUEST_GAME && resultCode == XiaoHaoChooseGameActivity.RESULT_GAME && data != null) {
            BeanGame game = (BeanGame) data.getSerializableExtra("game_bean");
            // A game without an id is ignored, and the filter stays as it was.
            if (game != null && game.getId() != null) {
                gameId = game.getId();
                // The search field is swapped for a chip with the game's title; tapping the chip
                // clears the filter again.
                tvSearch.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(game.getTitle());
                onRefresh();
            }
        }
    }

    public final void loadData() {
        // Only page, the sort type as a string and gameId vary between calls; the other arguments
        // are fixed.
        ApiClient.getInstance().getTradeList(activity, page, "0", String.valueOf(putOnType), "", "", gameId, "",
                new ApiCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onSuccess(JBeanXiaoHaoTrade result) {
                        JBeanXiaoHaoTrade.DataBean data = result.getData();
                        List<BeanXiaoHaoTrade> list = data == null ? null : data.getList();
                        // Page 1 replaces the list and later pages append; page advances only on
                        // success, so a failed load retries the same page.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1; load more continues from the page left by the last
        // successful load.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
