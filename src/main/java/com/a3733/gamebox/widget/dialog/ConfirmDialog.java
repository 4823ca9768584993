/*
 * Two-button confirm dialog that reuses the common layout but looks up only the message and the
 * two buttons, so the title view stays as the layout defines it. Setters return this for chaining.
 * Each button tap dismisses first and then calls the matching method of the single
 * OnClickCallback, if one is set.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.xyzx.zxsq.R;

/**
 * 确认框：内容加确定 / 取消两个按钮，按钮文字可改；点按钮关闭并回调 OnClickCallback
 */
public class ConfirmDialog extends Dialog {

    public TextView tvMsg;
    public TextView tvCancel;
    public TextView tvConfirm;
    /**
     * Read at tap time, so setting it after show() still takes effect; null makes both buttons
     * plain closes.
     */
    public OnClickCallback callback;

    public interface OnClickCallback {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_common, null);
        setContentView(view);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before onConfirm, so the callback runs with the dialog already gone.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Plain text only; there is no html variant here, unlike ConfirmDialog2.
     */
    public ConfirmDialog setContent(String content) {
        tvMsg.setText(content);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        tvCancel.setText(text);
        return this;
    }

    public ConfirmDialog setOnClickCallback(OnClickCallback callback) {
        this.callback = callback;
        return this;
    }
}
