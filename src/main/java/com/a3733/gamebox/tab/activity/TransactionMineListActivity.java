/*
 * Shows one of four personal trade lists, chosen by the int extra under LIST_TYPE and kept in
 * listType, which the title, the views and the loading all branch on. For the buy and sell types a
 * TabMyTradeChildFragment is placed in flContent and the inherited swipe list is hidden. For the
 * collect and XiaoHao types the inherited recyclerView gets an adapter and pages through API
 * results. The inherited page counter is shared by both loaders: onRefresh resets it to 1, and
 * each successful response advances it by one.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.tab.adapter.TransactionCollectXiaohaoAdapter;
import com.a3733.gamebox.tab.adapter.TransactionXiaoHaoAdapter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.xiaohao.TabMyTradeChildFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import util.ActivityNavigator;
import util.DensityUtils;

/**
 * 介绍：交易行页面 我的各种
 */
public class TransactionMineListActivity extends BaseRecyclerActivity {

    /**
     * Only these four values have branches; any other value, including the default 0, matches
     * none, so no title text, no content view and no loading.
     */
    public static int LIST_TYPE_MY_ACCOUNT_BUY = 3;
    public static int LIST_TYPE_MY_ACCOUNT_SELL = 2;
    public static int LIST_TYPE_MY_COLLECT = 1;
    public static int LIST_TYPE_MY_XIAO_HAO = 4;

    public static String LIST_TYPE = "list_type";

    public TextView titleView; // 标题
    public FrameLayout contentLayout;
    /**
     * Stays 0 when the intent carries no LIST_TYPE extra.
     */
    public int listType = 0;

    /**
     * Callers pass one of the LIST_TYPE_* constants; it becomes the extra that readIntentExtras
     * reads back.
     */
    public static void start(Context context, int listType) {
        Intent intent = new Intent(context, TransactionMineListActivity.class);
        intent.putExtra(LIST_TYPE, listType);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Only the adapter for the current listType is created in initView; the other stays null.
     */
    public TransactionXiaoHaoAdapter xiaoHaoAdapter;
    public TransactionCollectXiaohaoAdapter collectAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.transaction_activity_list;
    }

    @Override
    public void readIntentExtras() {
        if (getIntent() != null) {
            listType = getIntent().getIntExtra(LIST_TYPE, 0);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        initTitle(toolbar);

        if (listType == LIST_TYPE_MY_ACCOUNT_BUY) {
            titleView.setText(R.string.my_buying_number);
        } else if (listType == LIST_TYPE_MY_ACCOUNT_SELL) {
            titleView.setText(R.string.my_selling_number);
        } else if (listType == LIST_TYPE_MY_COLLECT) {
            titleView.setText(R.string.my_collection);
        } else if (listType == LIST_TYPE_MY_XIAO_HAO) {
            titleView.setText(R.string.my_trumpet);
        }

        toolbar.setTitleTextColor(getResources().getColor(R.color.color_222222));
        toolbar.setBackgroundColor(Color.WHITE);
        // The toolbar's own title is emptied so that the centered titleView is the only visible
        // title text.
        toolbar.setTitle("");

        super.setupToolbar(toolbar);
    }

    /**
     * Adds a bold 18sp TextView as a toolbar child with Toolbar.LayoutParams gravity CENTER, so
     * the title sits in the middle rather than at the start edge.
     */
    public final void initTitle(Toolbar toolbar) {
        titleView = new TextView(this);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleView.setGravity(Gravity.CENTER);
        titleView.getPaint().setFakeBoldText(true);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        titleView.setLayoutParams(layoutParams);
        toolbar.addView(titleView);
    }

    /**
     * Makes exactly one of flContent or the swipe list visible; the fragment gets argument 1 for
     * buying and 4 for selling.
     */
    public final void initView() {
        contentLayout = findViewById(R.id.flContent);
        if (listType == LIST_TYPE_MY_ACCOUNT_BUY) {
            contentLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);

            TabMyTradeChildFragment fragment = TabMyTradeChildFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();

        } else if (listType == LIST_TYPE_MY_ACCOUNT_SELL) {
            contentLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);

            TabMyTradeChildFragment fragment = TabMyTradeChildFragment.newInstance(4);
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();

        } else if (listType == LIST_TYPE_MY_COLLECT) {
            contentLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);

            collectAdapter = new TransactionCollectXiaohaoAdapter(activity);
            recyclerView.setAdapter(collectAdapter);
        } else if (listType == LIST_TYPE_MY_XIAO_HAO) {
            contentLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);

            xiaoHaoAdapter = new TransactionXiaoHaoAdapter(activity);
            recyclerView.setAdapter(xiaoHaoAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setStatusBarLightMode(activity, true);
        // initView reads flContent and the inherited list views, so it comes after super.onCreate.
        initView();
        initEmptyView();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the adapter's items, because addItems is
        // passed page == 1.
        page = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page the last successful load advanced to; a failed load leaves it
        // unchanged, so the same page is asked for again.
        loadList();
    }

    public final void initEmptyView() {
        // This view is shown by the inherited empty layout when the list has no rows.
        View emptyLayout = View.inflate(activity, R.layout.layout_comment_empty, null);
        TextView tvEmpty = emptyLayout.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        this.emptyLayout.setEmptyView(emptyLayout);
    }


    /**
     * Only the collect and XiaoHao types fetch from here.
     */
    public final void loadList() {
        if (listType == LIST_TYPE_MY_ACCOUNT_BUY) {

        } else if (listType == LIST_TYPE_MY_ACCOUNT_SELL) {

        } else if (listType == LIST_TYPE_MY_COLLECT) {
           loadCollectList();
        } else if (listType == LIST_TYPE_MY_XIAO_HAO) {
           loadXiaoHaoList();
        }
    }

    public final void loadXiaoHaoList() {
        // Requests the current page with "0" and an empty keyword.
        ApiClient.getInstance().getAllXiaohaoPlayers(activity, page, String.valueOf(0), "", new ApiCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onSuccess(JBeanXiaoHaoAllPlayer result) {
                if (result != null) {
                    JBeanXiaoHaoAllPlayer.DataBean data = result.getData();
                    if (data != null) {
                        List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list = data.getList();

                        // Any empty-state header from an earlier response is cleared first, so it
                        // only survives when this response adds it again.
                        xiaoHaoAdapter.setHeaderViewHolder(null);

                        // Example: page 1 with a null list gets a 300dp header reading
                        // no_recyclable_trumpet; page 3 with an empty list gets no header and only
                        // ends paging.
                        if (page == 1 && (list == null || list.isEmpty())) {
                            View headerView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
                            headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(300.0F)));

                            TextView tvEmpty = headerView.findViewById(R.id.tvEmpty);
                            tvEmpty.setText(R.string.no_recyclable_trumpet);
                            HMBaseViewHolder holder = new HMBaseViewHolder(headerView) {
                                @Override
                                public void onBind(int position) {

                                }
                            };
                            xiaoHaoAdapter.setHeaderViewHolder(holder);
                        }

                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // On page 1 the items replace the old ones, on later pages they are
                        // appended.
                        xiaoHaoAdapter.addItems(list, page == 1);
                        // If the server sends no list, an empty list stands in for it.
                        recyclerView.onOk(list.size() > 0, null);
                        // If result or its data is null, nothing here runs: no items change, the
                        // page stays, and neither onOk nor onNg is called.
                        page++;
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The error code and message go to the list, which reports the failure; page is
                // not advanced.
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void loadCollectList() {
        // Requests the current page with "5" as the first argument.
        ApiClient.getInstance().getCollectedTradeResources(String.valueOf(5), page, activity, new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onSuccess(JBeanXiaoHaoTrade result) {
                List<BeanXiaoHaoTrade> list = result.getData().getList();

                List<BeanXiaoHaoTrade> items = new ArrayList<>();
                for (BeanXiaoHaoTrade item : list) {
                    // Every item is kept; only its view type differs, e.g. statuses [7, 3] give
                    // view types [2, 1] for the adapter to pick layouts.
                    if (item.getStatus() == 7) {
                        item.setViewType(2);
                        items.add(item);
                    } else {
                        item.setViewType(1);
                        items.add(item);
                    }
                }
                collectAdapter.addItems(items, page == 1);
                page++;
                // More pages are assumed while the response had at least one item; the server's
                // message is passed along.
                recyclerView.onOk(items.size() > 0, result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
