/*
 * One-button success notice for claiming the luck-value chest; setContent supplies the message.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

/**
 * 幸运值宝箱领取结果
 */
public class GoldTurnBlessDialog extends CommonDialog {

    public GoldTurnBlessDialog(Activity activity) {
        super(activity);
        setTitle("领取成功");
        setPositiveBtn("我知道了", null);
    }

    public void setContent(String content) {
        setMsg(content);
    }
}
