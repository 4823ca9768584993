/*
 * Game list made of GameItemHolder rows where a tap opens CheckRebateActivity for that game.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 可申请返利的游戏列表；点一行填这款游戏的返利申请
 */
public class FanliAdapter extends HMBaseAdapter<BeanGame> {

    public FanliAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent) {
            @Override
            public void onGameClick(BeanGame game) {
                // Only the click handling is overridden; binding stays as GameItemHolder does it.
                CheckRebateActivity.start(activity, game);
            }
        };
    }
}
