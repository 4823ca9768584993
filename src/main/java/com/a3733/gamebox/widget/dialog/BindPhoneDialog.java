/*
 * Sets up a CommonDialog that asks the user to bind a phone number. The positive button starts
 * BindPhoneActivity, and the cancel button has no listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.ui.account.BindPhoneActivity;

import util.ActivityNavigator;

/**
 * 需要先绑定手机号：去绑定打开绑定手机页
 */
public class BindPhoneDialog extends CommonDialog {

    public BindPhoneDialog(final Activity activity) {
        super(activity, true);
        setTitle("绑定手机");
        setMsg("为了您的账号安全，请先绑定手机号");
        setPositiveBtn("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(activity, BindPhoneActivity.class);
            }
        });
        setCancelBtn("取消", null);
    }
}
