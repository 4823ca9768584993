/*
 * Game list made of GameItemHolder rows whose subtitle shows the game's coupon amount.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import android.text.TextUtils;

/**
 * 有代金券的游戏列表；副标题显示可领的代金券金额
 */
public class CouponGameAdapter extends HMBaseAdapter<BeanGame> {

    public CouponGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent) {
            @Override
            public void onBindGame(BeanGame game) {
                String couponMoney = game.getCouponMoney();
                // The subtitle is hidden when the amount is empty; otherwise it reads, e.g.,
                // "代金券10元" for "10".
                tvSubTitle.setVisibility(TextUtils.isEmpty(couponMoney) ? View.GONE : View.VISIBLE);
                tvSubTitle.setText("代金券" + couponMoney + "元");
            }
        };
    }
}
