/*
 * Base of the home list card holders whose rows are BeanCommon items. Subclasses find their row
 * with adapter.getItem(position) inside onBind and use activity to load images and open screens.
 * The two button hooks do nothing here; they are meant to be overridden where a holder is created,
 * and a subclass calls them while binding.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCommon;

import butterknife.ButterKnife;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 首页通用列表（CommonAdapter）中各种卡片的 holder 基类：保存 activity 和 adapter，构造时绑定 ButterKnife
 */
public abstract class CommonBaseHolder extends HMBaseViewHolder {

    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;

    /**
     * Every subclass passes its own inflated row view; the fields are set before any subclass
     * constructor code runs.
     */
    public CommonBaseHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, View itemView) {
        super(itemView);
        this.activity = activity;
        this.adapter = adapter;
        // Runs before the subclass constructor body, so views a subclass later assigns with
        // findViewById replace anything bound here.
        ButterKnife.bind(this, itemView);
    }

    /**
     * 卡片右上角“更多”按钮的初始化，由 adapter 覆盖；默认保持布局里的样子
     */
    public void onInitBtnMore(BeanCommon item, TextView btnMore) {
    }

    /**
     * “更多”按钮被点击，由 adapter 覆盖
     */
    public void onBtnMoreClicked(BeanCommon item, View btnMore) {
    }
}
