/*
 * One-button gold wheel notice whose title and message come from setContent; showIvClose adds or
 * removes a second close button.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 金币转盘的提示（标题、内容）；showIvClose 决定是否有关闭按钮
 */
public class GoldTurnTipDialog extends CommonDialog {

    public GoldTurnTipDialog(Activity activity) {
        super(activity);
        setPositiveBtn("我知道了", null);
    }

    public void setContent(String title, String content) {
        setTitle(title);
        setMsg(content);
    }

    public void showIvClose(boolean show) {
        if (show) {
            // setCancelBtn shows the button and the divider; the button closes with no listener.
            setCancelBtn("关闭", null);
        } else {
            tvCancel.setVisibility(View.GONE);
            vBtnLine.setVisibility(View.GONE);
        }
    }
}
