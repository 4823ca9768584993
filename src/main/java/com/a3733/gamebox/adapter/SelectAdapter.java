/*
 * Base for lists whose items implement SelectionHelper.Selectable; each adapter creates its own
 * SelectionHelper, given the adapter itself, and exposes it to callers.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;

import cn.melsavio.libraries.base.HMBaseAdapter;
import selection.SelectionHelper;

/**
 * 可选择条目的列表 adapter：选择状态由 SelectionHelper 管理（单选或多选），条目自己记录 isSelected
 */
public abstract class SelectAdapter<T extends SelectionHelper.Selectable> extends HMBaseAdapter<T> {

    public SelectionHelper<T> selectManager;

    public SelectAdapter(Activity activity) {
        super(activity);
        selectManager = new SelectionHelper<>(this);
    }

    public SelectionHelper<T> getSelectManager() {
        return selectManager;
    }
}
