/*
 * A CommonDialog with a fixed title and one acknowledge button, whose message is set by the
 * caller.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

/**
 * 预约成功；内容是服务器给的提醒方式（setMsg）
 */
public class SubscribeSuccessDialog extends CommonDialog {

    public SubscribeSuccessDialog(Activity activity) {
        super(activity);
        setTitle("预约成功");
        setPositiveBtn("我知道了", null);
    }
}
