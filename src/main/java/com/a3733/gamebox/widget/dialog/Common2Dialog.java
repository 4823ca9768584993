/*
 * Shows a message and one action button, plus a close icon. Both go through onClick and both
 * dismiss the dialog; the action button also runs the caller's listener first. The dialog cannot
 * be cancelled, so those two views are the only way to close it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyzx.zxsq.R;

import util.ClickUtils;

public class Common2Dialog extends Dialog {

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.button)
    Button button;

    public Activity activity;

    public Common2Dialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(activity, R.layout.dialog_common2, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        // Back presses and outside touches do nothing, leaving the button and ivClose as the only
        // ways to dismiss.
        setCancelable(false);

    }

    /**
     * Unlike ClockInTipDialog, there is no null check here, so this may only be called while the
     * views are bound.
     */
    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }

    /**
     * Set through setBtn; when it is null, the button only dismisses the dialog.
     */
    public View.OnClickListener positiveListener;

    public void setBtn(CharSequence text, View.OnClickListener listener) {
        button.setText(text);
        this.positiveListener = listener;
    }

    /**
     * ivClose has no field on the dialog; it is bound only for clicks and dismisses without
     * calling any listener.
     */
    @OnClick({R.id.button, R.id.ivClose})
    public void onClick(View view) {
        // A click flagged by ClickUtils as too fast does nothing, not even dismiss.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.button: {
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
                dismiss();
                break;
            }
            case R.id.ivClose: {
                dismiss();
                break;
            }
        }
    }
}
