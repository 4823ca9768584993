/*
 * Home-page SVIP promotion: one button opens the SVIP page and the other just closes.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

import app.common.ActionDispatcher;

/**
 * 首页的 SVIP 推荐：去开通打开 SVIP 页
 */
public class IndexSVIPDialog extends CommonDialog {

    public IndexSVIPDialog(final Activity activity) {
        super(activity, true);
        setTitle("开通SVIP");
        setMsg("开通SVIP，每日领取金币，享受专属福利");
        setPositiveBtn("去开通", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after CommonDialog has closed this dialog.
                ActionDispatcher.openSvip(activity);
            }
        });
        setCancelBtn("以后再说", null);
    }
}
