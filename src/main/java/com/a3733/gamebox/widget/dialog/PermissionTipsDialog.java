/*
 * A permission notice that can only be closed by its got-it button. That button records in
 * AppSettings that the notice should not show again, then dismisses the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyzx.zxsq.R;

import util.ClickUtils;

import app.service.AppSettings;

public class PermissionTipsDialog extends Dialog {

    public PermissionChooseListener mListener;

    public PermissionTipsDialog(@NonNull Activity context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_permission_tips, null);
        setContentView(view);
        // The back key and outside taps cannot dismiss it, so btnGotIt is the only way out.
        setCancelable(false);

        ButterKnife.bind(this, view);
    }

    public interface PermissionChooseListener {
    }

    @OnClick({R.id.btnGotIt})
    public void onClick(View v) {
        // isFastClick drops rapid repeat taps before the setting is written.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnGotIt) {
            AppSettings.getInstance().setShowPermissionTips(false);
            dismiss();
        }
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public PermissionTipsDialog setOnPermissionChoose(PermissionChooseListener listener) {
        return this;
    }
}
