/*
 * Update prompt for an installed game that shows the given text. Both buttons go through choose(),
 * which closes the dialog and reports two flags: whether to keep checking, which is the inverse of
 * the no-more-tips box, and whether to update now.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xyzx.zxsq.R;

import butterknife.ButterKnife;

/**
 * 已安装游戏有更新：立即更新 / 以后再说；勾选“不再提醒”时关掉自动检查。
 * 回调 onChoose(是否继续检查, 是否去更新)
 */
public class GameCheckUpdateDialog extends Dialog {

    public TextView tvCancel;
    public TextView tvSure;
    public TextView tvShowGameUpdateInfo;
    public CheckBox cbNoTips;
    public UserChooseCallback callback;

    public interface UserChooseCallback {
        void onChoose(boolean check, boolean update);
    }

    public GameCheckUpdateDialog(Activity activity, String title) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_game_check_update, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        tvShowGameUpdateInfo.setText(title);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(true);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(false);
            }
        });
    }

    /**
     * Dismisses first, then reports. A ticked box with cancel gives onChoose(false, false); a
     * clear box with update gives onChoose(true, true).
     */
    public void choose(boolean update) {
        dismiss();
        if (callback != null) {
            callback.onChoose(!cbNoTips.isChecked(), update);
        }
    }

    /**
     * Returns this for chaining; without a callback, both buttons just close.
     */
    public GameCheckUpdateDialog setUserChooseGameUpdate(UserChooseCallback callback) {
        this.callback = callback;
        return this;
    }
}
