/*
 * Prompts a user who has not completed real-name verification, using CommonDialog with the cancel
 * button shown: one button opens the verification page and the other just closes.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.ui.account.CertificationActivity;

import util.ActivityNavigator;

/**
 * 未实名时的提醒：去认证打开实名认证页
 */
public class CertificationCheckDialog extends CommonDialog {

    public CertificationCheckDialog(final Activity activity) {
        super(activity, true);
        setTitle("实名认证");
        setMsg("根据国家相关规定，游戏用户需要进行实名认证，请先完成实名认证");
        setPositiveBtn("去认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommonDialog has already dismissed this dialog before this runs, so the
                // verification page opens with nothing left over it.
                ActivityNavigator.start(activity, CertificationActivity.class);
            }
        });
        setCancelBtn("稍后再说", null);
    }
}
