package com.a3733.gamebox.ui;

import android.os.Bundle;

import cn.melsavio.libraries.base.HMBaseRecyclerActivity;

/**
 * 列表界面的基类：R.id.recyclerView / swipeRefreshLayout / emptyLayout 由 HMBaseRecyclerActivity 找到并关联，
 * 子类实现 onRefresh、onLoadMore
 */
public abstract class BaseRecyclerActivity extends HMBaseRecyclerActivity {

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        initData();
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 子类 onCreate 之后、第一次刷新之前调用
     */
    public void initData() {
        // 默认没有数据要准备
    }
}
