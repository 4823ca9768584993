/*
 * Multi-select of strategy games from a paged server list. In add mode the request sends the ids
 * already saved so the server can leave them out, and confirm adds the new choice to the saved
 * list; otherwise the choice replaces it. Confirm then saves to AppSettings, sets the selected
 * flag, posts EVENT_REFRESH and closes.
 */
package com.a3733.gamebox.tab.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.tab.adapter.SelectStrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import app.service.AppSettings;
import bus.RxBus;
import util.ToastUtil;

import java.util.List;

/**
 * 选择关注攻略的游戏（多选）：保存为已选列表并通知攻略页刷新
 */
public class ChooseStrategyActivity extends BaseRecyclerActivity {

    /** 攻略页收到这个事件就重新加载 */
    public static final String EVENT_REFRESH = "code_refresh_strategy_list";

    public SelectStrategyAdapter adapter;

    /**
     * @return 是否在已选的基础上添加（AddStrategyActivity）
     */
    public boolean isAdd() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_strategy;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Title is set before super.setupToolbar runs.
        toolbar.setTitle(isAdd() ? "添加游戏攻略" : "选择游戏攻略");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SelectStrategyAdapter(activity);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public final void confirm() {
        List<BeanStrategy> chosen = adapter.getSelectManager().getSelectedItems();
        // An empty choice only shows a toast and keeps the screen open.
        if (chosen.isEmpty()) {
            ToastUtil.show(activity, "请至少选择一个游戏");
            return;
        }
        List<BeanStrategy> list = chosen;
        if (isAdd()) {
            // In add mode the saved list is fetched and the new games are appended; saved [A, B]
            // plus chosen [C] is saved as [A, B, C].
            list = AppSettings.getInstance().getSelectedStrategyList();
            list.addAll(chosen);
        }
        AppSettings.getInstance().setSelectedStrategyList(list);
        AppSettings.getInstance().setSelectedStrategy(true);
        RxBus.getInstance().post(EVENT_REFRESH);
        finish();
    }

    /**
     * @return 已选游戏的 id，逗号分隔，添加时让服务器排除它们
     */
    public final String selectedIds() {
        // Null in choose mode; in add mode the ids look like "12,34", or an empty string when
        // nothing is saved yet.
        if (!isAdd()) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        for (BeanStrategy s : AppSettings.getInstance().getSelectedStrategyList()) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(s.getId());
        }
        return ids.toString();
    }

    public final void loadData() {
        ApiClient.getInstance().getSelectStrategyGames(activity, page, selectedIds(), isAdd(), new ApiCallback<JBeanSelectStrategy>() {
            @Override
            public void onSuccess(JBeanSelectStrategy result) {
                JBeanSelectStrategy.Data data = result.getData();
                List<BeanStrategy> list = data == null ? null : data.getList();
                // Page 1 replaces the items and later pages append; page only advances on success,
                // so a failed load retries the same page.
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
        // Refresh restarts at page 1; load more continues from the page left by the last success.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
