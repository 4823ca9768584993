/*
 * Fixed one-button rules notice for the gold wheel.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

/**
 * 金币转盘的活动规则
 */
public class GoldTurnTableTipsDialog extends CommonDialog {

    public GoldTurnTableTipsDialog(Activity activity) {
        super(activity);
        setTitle("活动规则");
        setMsg("1、每次抽奖消耗对应金币，奖品即时发放到账号。\n2、每次抽奖增加幸运值，幸运值满后可领取宝箱。\n3、奖品可在“我的奖品”中查看。");
        // Left-aligned so the numbered, multi-line rules read as a list.
        tvMsg.setGravity(android.view.Gravity.START);
        setPositiveBtn("我知道了", null);
    }
}
