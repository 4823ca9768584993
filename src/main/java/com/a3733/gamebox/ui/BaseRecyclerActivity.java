/*
 * Base for list screens on HMBaseRecyclerActivity, with the same optional transparent status bar
 * as BaseActivity. After the parent's onCreate, it turns pull-to-refresh on or off according to
 * isPullRefreshEnabled. In onPostCreate it calls initData before the parent's onPostCreate, so
 * subclass setup is done first.
 */
package com.a3733.gamebox.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.View;

import cn.melsavio.libraries.base.HMBaseRecyclerActivity;

/**
 * 列表界面的基类：R.id.recyclerView / swipeRefreshLayout / emptyLayout 由 HMBaseRecyclerActivity 找到并关联，
 * 子类实现 onRefresh、onLoadMore
 */
public abstract class BaseRecyclerActivity extends HMBaseRecyclerActivity {

    public boolean translucentStatusBar;

    /**
     * @return 是否让内容延伸到透明的状态栏下面（同 BaseActivity）
     */
    public boolean isTransStatusBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is set while the parent's onCreate runs, as in
        // BaseActivity.
        translucentStatusBar = isTransStatusBar();
        super.onCreate(savedInstanceState);
        if (translucentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The refresh layout is only touched when the parent found one; a layout without it skips
        // this step instead of failing.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isPullRefreshEnabled());
        }
    }

    /**
     * @return 是否可以下拉刷新
     */
    public boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Unlike BaseActivity, initData runs before super.onPostCreate, so whatever the parent
        // does there already sees the data initData prepared.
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
