/*
 * Lists MOD games with the shared GameItemHolder row and adds a "MOD版" subtitle that shows only
 * while isMod is true.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * MOD 游戏列表；setMod(true) 时副标题标出 MOD 版
 */
public class GameModAdapter extends HMBaseAdapter<BeanGame> {

    public boolean isMod;

    public GameModAdapter(Activity activity) {
        super(activity);
    }

    public void setMod(boolean mod) {
        isMod = mod;
        // The refresh makes rows already on screen rebind, so they pick up the new subtitle
        // visibility instead of keeping the old one until scrolled off.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent) {
            @Override
            public void onBindGame(BeanGame game) {
                tvSubTitle.setVisibility(isMod ? View.VISIBLE : View.GONE);
                tvSubTitle.setText("MOD版");
            }
        };
    }
}
