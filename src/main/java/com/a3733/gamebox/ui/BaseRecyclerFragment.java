/*
 * Base list fragment on HMBaseRecyclerFragment. readArguments runs before the parent's onCreate so
 * argument fields are set early. initData and setMainHeaderViewAlpha are empty hooks for
 * subclasses to override.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.melsavio.libraries.base.HMBaseRecyclerFragment;

/**
 * 列表 fragment 的基类：创建时先读参数（readArguments）；列表、刷新和分页见 HMBaseRecyclerFragment
 */
public abstract class BaseRecyclerFragment extends HMBaseRecyclerFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        readArguments();
        super.onCreate(savedInstanceState);
    }

    /**
     * 读取 getArguments() 里的参数
     */
    public void readArguments() {
        // 默认没有参数
    }

    @Override
    public void initData() {
        // 默认没有数据要准备
    }

    /**
     * 首页滚动时调整顶部栏透明度，首页里的页面覆盖
     */
    public void setMainHeaderViewAlpha() {
        // 默认没有顶部栏
    }
}
