package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 可申请返利的游戏列表
 */
public class FanliAdapter extends HMBaseAdapter<BeanGame> {

    public FanliAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent);
    }
}
