/*
 * Shows the games for the user's chosen strategy sections in a three-column grid, and can send the
 * user to screens that choose or add sections. When the view is created, refreshOrChooseStrategy
 * either opens the chooser, if nothing has been chosen yet, or loads page 1. Each load turns the
 * saved selection into one comma-separated id string and requests the current page. A successful
 * response fills the adapter and advances the shared page counter, and the response for page 1 may
 * also replace the saved selection. A "code_refresh_strategy_list" string on the bus starts a
 * delayed reload from page 1.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.tab.activity.AddStrategyActivity;
import com.a3733.gamebox.tab.activity.ChooseStrategyActivity;
import com.a3733.gamebox.tab.adapter.MyStrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.WavesImageView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import bus.RxBus;

import util.ClickUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.service.AppSettings;
import service.UserManager;

import util.ActivityNavigator;
import util.DensityUtils;
import util.Logger;

public class StrategyFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivAdd)
    WavesImageView ivAdd;

    /**
     * Stores the flag under "trans_status_bar"; readArguments reads it back and defaults to true
     * when the key is absent.
     */
    public static StrategyFragment newInstance(boolean transStatusBar) {
        StrategyFragment fragment = new StrategyFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean transStatusBar;

    public MyStrategyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_strategy;
    }

    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        // The subscription opened here is released in onDestroyView. Only the string
        // "code_refresh_strategy_list" triggers a reload, and any other string on the bus is
        // ignored.
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("code_refresh_strategy_list".equals(s)) {
                    if (recyclerView != null)
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                                Logger.info("onReceiveEvent");
                                onRefresh();
                            }
                        }, 300);
                }
            }
        });
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        initViews();
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    public final void loadData() {
        List<BeanStrategy> strategies = AppSettings.getInstance().getSelectedStrategyList();

        // Joins the saved ids with commas and no trailing comma: ids 3, 7 and 12 give "3,7,12". An
        // empty selection gives an empty string.
        StringBuilder sids = new StringBuilder();
        for (int i = 0; i < strategies.size(); i++) {
            if (i == strategies.size() - 1) {
                sids.append(strategies.get(i).getId());
            } else {
                sids.append(strategies.get(i).getId());
                sids.append(",");
            }
        }

        // Sends the current page. The counter advances only after a successful response, so a
        // failed load asks for the same page again next time.
        ApiClient.getInstance().getSelectStrategyGames(activity, page, sids.toString(), false, new ApiCallback<JBeanSelectStrategy>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanSelectStrategy bean) {
                JBeanSelectStrategy.Data data = bean.getData();
                if (data == null) return;
                List<BeanStrategy> list = data.getList();

                // 同步选择的版块
                if (page == 1)
                    syncSelectedStrategies(strategies, list);

                // The sync above runs before this null check because syncSelectedStrategies skips
                // null lists itself.
                if (list == null) return;
                // The flag tells the adapter whether this is the first page. onOk is given whether
                // this page returned any rows.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list.size() > 0, null);
                // After a refresh, the grid is scrolled back to the top.
                if (page == 1)
                    recyclerView.scrollToPosition(0);
                page++;
            }
        });
    }

    @OnClick(R.id.ivAdd)
    public void onClick(View view) {
        // Rapid repeated taps are ignored, so the add screen is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.ivAdd) {
            ActivityNavigator.start(activity, AddStrategyActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.unsubscribe(subscription);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging, so the next successful response replaces the adapter
        // contents.
        page = 1;
        loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that the bound views and swipeRefreshLayout exist when
        // refreshOrChooseStrategy uses them.
        initStrategyData();
    }

    /**
     * Created in readArguments and released in onDestroyView.
     */
    public Disposable subscription;

    // Not HMBaseFragment's initData, which runs in onCreate, before the views: it would open the chooser twice
    public final void initStrategyData() {
        refreshOrChooseStrategy();
    }

    public final void refreshOrChooseStrategy() {
        List<BeanStrategy> list = AppSettings.getInstance().getSelectedStrategyList();
        // Opens the chooser when no choice has been recorded or the saved list is empty. Otherwise
        // it shows the spinner and loads page 1.
        if (!AppSettings.getInstance().isSelectedStrategy() || isEmptyCollection(list)) {
            ActivityNavigator.start(activity, ChooseStrategyActivity.class);
        } else {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    public final void initViews() {
        if (transStatusBar) {
            // Pushes the content below the status bar when the bar is drawn over the layout.
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }

        BeanStyleData beanStyleData = UserManager.getInstance().getStyleData();
        if (beanStyleData != null) {
            // Style color 1 swaps in the blue add icon; any other value, or no style data, keeps
            // the layout's icon.
            if (beanStyleData.getColor() == 1) {
                ivAdd.setImageResource(R.mipmap.ic_add_strategy_blue);
            }
        }

        adapter = new MyStrategyAdapter(activity);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    // 同步选择的版块
    public final void syncSelectedStrategies(List<BeanStrategy> hotActiveStrategies, List<BeanStrategy> userStrategies) {
        // The first argument is the locally saved list and the second is the list the server
        // returned for page 1. When their sizes differ, the server list replaces the saved one,
        // with each item marked selected: 4 saved ids and 3 returned items saves those 3. Equal
        // sizes leave the saved list unchanged even if the ids differ.
        if (hotActiveStrategies != null && userStrategies != null) {
            if (hotActiveStrategies.size() != userStrategies.size()) {
                for (BeanStrategy strategy : userStrategies) {
                    strategy.setSelected(true);
                }
                AppSettings.getInstance().setSelectedStrategyList(userStrategies);
            }
        }
    }
}
