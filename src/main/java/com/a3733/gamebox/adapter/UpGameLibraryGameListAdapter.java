/*
 * Horizontal game row for one module of the UP library page, built on GameHorizontalAdapter; the
 * module type chosen at construction decides whether the tag view shows and sets isUpDetail.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * UP 资源库首页一个模块里的横向游戏列表；viewType 3 显示标签，4 显示游戏特色
 */
public class UpGameLibraryGameListAdapter extends GameHorizontalAdapter {

    public int viewType;

    public UpGameLibraryGameListAdapter(Activity activity, int viewType) {
        super(activity);
        this.viewType = viewType;
        isUpDetail = viewType == 4;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_tuijian_horizontal)) {
            @Override
            public void onBind(int position) {
                super.onBind(position);
                // Qualified with the outer this because onCreate's viewType parameter shadows the
                // field; the tag is shown only for type 3, after the inherited bind has run.
                tvGameTag.setVisibility(UpGameLibraryGameListAdapter.this.viewType == 3 ? View.VISIBLE : View.GONE);
            }
        };
    }
}
