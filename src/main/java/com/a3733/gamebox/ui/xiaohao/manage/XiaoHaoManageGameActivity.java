/*
 * Lists every sub-account under one game, taken from the account passed to start. Its appId
 * selects the list in loadData and its title becomes the toolbar title. onRefresh sets page to 1
 * and onLoadMore keeps it. Each success replaces the list on page 1 or appends to it, and then
 * moves page on.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.XiaoHaoManageAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.ActivityNavigator;

import java.util.List;

/**
 * 一款游戏下的全部小号，分页
 */
public class XiaoHaoManageGameActivity extends BaseRecyclerActivity {

    public static final String BEAN = "bean";

    /**
     * Null when the extra is missing. Then the toolbar falls back to the management string and
     * appId is sent as an empty string.
     */
    public JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean;
    public XiaoHaoManageAdapter adapter;

    public static void start(Activity activity, JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean bean) {
        Intent intent = new Intent(activity, XiaoHaoManageGameActivity.class);
        intent.putExtra(BEAN, bean);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public void readIntentExtras() {
        bean = (JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean) getIntent().getSerializableExtra(BEAN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(bean == null ? getString(R.string.trumpet_management) : bean.getTitle());
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new XiaoHaoManageAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // With no bean, the request goes out with an empty appId rather than being skipped.
        String appId = bean == null ? "" : bean.getAppId();
        ApiClient.getInstance().getXiaohaoManageList(activity, page, "", appId, new ApiCallback<JBeanXiaoHaoManage>() {
            @Override
            public void onSuccess(JBeanXiaoHaoManage result) {
                JBeanXiaoHaoManage.DataBean data = result.getData();
                List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> list = data == null ? null : data.getList();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                // page moves on only after success, so a failed load retries the same page.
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
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
