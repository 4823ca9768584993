/*
 * Single-button success notice for a coupon won in a download activity, built on ConfirmDialog2
 * with its cancel button hidden.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;

/**
 * 下载活动领到代金券
 */
public class Down2GetCouponDialog extends ConfirmDialog2 {

    public Down2GetCouponDialog(Context context) {
        super(context);
        setTitleText("领取成功");
        setConfirmText("我知道了");
        tvCancel.setVisibility(android.view.View.GONE);
    }

    public void setCouponMoney(Object money) {
        setContent("恭喜获得" + money + "元代金券，已放入“我的代金券”");
    }
}
