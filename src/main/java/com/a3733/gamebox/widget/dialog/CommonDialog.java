/*
 * Base prompt dialog for the simple notices built on it. It inflates one layout, keeps the title,
 * message, buttons and divider, and sends both button taps through a dismiss-then-notify handler.
 * Callers configure it after construction through setTitle, setMsg, setPositiveBtn and
 * setCancelBtn. Listeners are read at tap time, so they can be set any time before a tap.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.xyzx.zxsq.R;

/**
 * 通用提示框：标题、内容、确定按钮，showCancel 时还有取消按钮。点任一按钮先关闭，再调用它的监听
 */
public class CommonDialog extends Dialog {

    public Activity activity;
    public TextView tvTitle;
    public TextView tvMsg;
    public TextView tvCancel;
    public TextView tvConfirm;
    public View vBtnLine;

    public View.OnClickListener positiveListener;
    public View.OnClickListener cancelListener;

    public CommonDialog(Activity activity) {
        this(activity, false);
    }

    public CommonDialog(Activity activity, boolean showCancel) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_common, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        vBtnLine = view.findViewById(R.id.vBtnLine);
        // The cancel button and the divider line share one visibility; setCancelBtn later shows
        // both whatever this flag was.
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        vBtnLine.setVisibility(showCancel ? View.VISIBLE : View.GONE);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener, so a listener that opens another page or
                // dialog does so with this one already closed. A null listener makes the button a
                // plain close.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the title view, so setTitle("") collapses it.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }

    public void setPositiveBtn(String text, View.OnClickListener listener) {
        // Empty text keeps the label the layout already gives the button; the listener is replaced
        // either way.
        if (!TextUtils.isEmpty(text)) {
            tvConfirm.setText(text);
        }
        positiveListener = listener;
    }

    public void setCancelBtn(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            tvCancel.setText(text);
        }
        cancelListener = listener;
        // Calling this always reveals the cancel button and divider, even on a dialog built with
        // showCancel false.
        tvCancel.setVisibility(View.VISIBLE);
        vBtnLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // 页面已经关闭时不再弹出（调用方用 isShowing() 判断是否改用 toast）
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
