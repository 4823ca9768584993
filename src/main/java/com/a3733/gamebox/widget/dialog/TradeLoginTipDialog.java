/*
 * A CommonDialog with a fixed title, fixed login instructions and one acknowledge button.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

/**
 * 买到小号后如何登录的说明
 */
public class TradeLoginTipDialog extends CommonDialog {

    public TradeLoginTipDialog(Activity activity) {
        super(activity);
        setTitle("登录说明");
        setMsg("小号已转入您的账号，请下载游戏后使用当前账号登录，在游戏内选择该小号即可进入角色");
        setPositiveBtn("我知道了", null);
    }
}
