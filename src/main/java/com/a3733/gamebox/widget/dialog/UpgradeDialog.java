/*
 * Shows an update prompt with title, version name and update notes, sized to half the screen
 * height, and forwards button clicks to a listener set through setOnClickCallback. Cancel
 * dismisses before notifying the listener; update only notifies it, leaving the listener to decide
 * whether the dialog closes.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xyzx.zxsq.R;

public class UpgradeDialog extends Dialog implements View.OnClickListener {

    public interface UpgradeDialogListener {
        void onUpdate(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public View contentView;
    public UpgradeDialogListener callback;

    public UpgradeDialog(@NonNull Context context, String title, String versionName, String updateInfo,
                         boolean isForceUpdate) {
        super(context, R.style.dialog_sweet_alert);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        setContentView(contentView);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        TextView tvVersion = (TextView) contentView.findViewById(R.id.tvVersion);
        TextView tvInfo = (TextView) contentView.findViewById(R.id.tvInfo);
        Button btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
        Button btnUpdate = (Button) contentView.findViewById(R.id.btnUpdate);

        btnCancel.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

        tvTitle.setText(title);
        tvVersion.setText(versionName);
        tvInfo.setText(updateInfo);

        // Back-key cancelling and the cancel button both follow isForceUpdate: true allows
        // cancelling and shows btnCancel, false hides btnCancel and blocks the back key; touches
        // outside never cancel.
        this.setCancelable(isForceUpdate);
        this.setCanceledOnTouchOutside(false);

        btnCancel.setVisibility(isForceUpdate ? View.VISIBLE : View.GONE);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Height is half the display height in pixels, e.g. 1920 becomes 960.
        params.height = (int) (height * 0.5);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                // The callback may be unset, so clicks are null-checked; without a listener the
                // update button does nothing.
                if (null != callback) {
                    callback.onCancel(this);
                }
                break;
            case R.id.btnUpdate:
                if (null != callback) {
                    callback.onUpdate(this);
                }
                break;
        }
    }

    public void setOnClickCallback(UpgradeDialogListener callback) {
        this.callback = callback;
    }
}
