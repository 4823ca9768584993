/*
 * Shows the games of one game library category as plain list rows; all row layout and binding come
 * from GameItemHolder, which is given this adapter and the parent.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 游戏库某一分类的更多游戏
 */
public class GameLibraryMoreAdapter extends HMBaseAdapter<BeanGame> {

    public GameLibraryMoreAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent);
    }
}
