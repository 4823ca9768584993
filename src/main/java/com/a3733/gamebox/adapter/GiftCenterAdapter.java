/*
 * Lists the games in the gift center with the shared GameItemHolder row and uses its subtitle for
 * the number of gift packs.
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
 * 礼包中心的游戏列表；副标题显示礼包数，点击进入游戏详情
 */
public class GiftCenterAdapter extends HMBaseAdapter<BeanGame> {

    public GiftCenterAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent) {
            @Override
            public void onBindGame(BeanGame game) {
                // A card count of zero or less hides the subtitle, and a count of 3 shows 3个礼包.
                // Visibility is reset on each bind because rows are recycled, and the text is set
                // even when the subtitle is hidden.
                tvSubTitle.setVisibility(game.getCardCount() > 0 ? View.VISIBLE : View.GONE);
                tvSubTitle.setText(game.getCardCount() + "个礼包");
            }
        };
    }
}
