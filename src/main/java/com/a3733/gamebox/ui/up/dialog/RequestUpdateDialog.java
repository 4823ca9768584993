/*
 * Asks the user to report an outdated UP game; the positive button opens the feedback page with
 * the game title passed along.
 */
package com.a3733.gamebox.ui.up.dialog;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.ui.user.UserFeedbackActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;

/**
 * UP 资源求更新：去反馈打开反馈页，带上游戏名
 */
public class RequestUpdateDialog extends CommonDialog {

    public RequestUpdateDialog(final Activity activity, final String gameTitle) {
        super(activity, true);
        setTitle("求更新");
        setMsg("《" + gameTitle + "》的版本过旧？反馈给我们，UP主会尽快更新");
        setPositiveBtn("去反馈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title goes to UserFeedbackActivity.start as its third argument, with null as
                // the second.
                UserFeedbackActivity.start(activity, null, gameTitle);
            }
        });
        setCancelBtn("取消", null);
    }
}
