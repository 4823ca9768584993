/*
 * Shows a non-cancelable, untitled dialog that offers two ways to receive a verification code,
 * plus a close icon. Each of the three views has its own click handler, throttled to one click per
 * second. Each handler calls the matching method on the optional VoiceCodeListener and then
 * dismisses the dialog. The listener is read at click time, so it can be set through the chainable
 * setter after construction.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 选择获取验证码方式的对话框
 */
public class VoiceCodeDialog extends Dialog {

    @BindView(R.id.btnSendCode)
    TextView btnSendCode;
    @BindView(R.id.btnVoiceCode)
    TextView btnVoiceCode;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Null until set. Every handler checks it, so without a listener a click only dismisses the
     * dialog.
     */
    public VoiceCodeListener listener;

    public VoiceCodeDialog(@NonNull Context context) {
        super(context);
        // Back and outside taps are ignored, so the user can close the dialog only through one of
        // the three bound views.
        setCancelable(false);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_voice_code, null);
        //变化宽高
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The width is 80% of the screen width, truncated to an int. For example, a
        // 1080-pixel-wide display gives 864 pixels. The height follows the content.
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams((int) (widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, vlp);
        // Binding must follow setContentView so the annotated fields are non-null before the click
        // streams below use them.
        ButterKnife.bind(this, view);
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap notifies the listener only once.
        RxView.clicks(ivClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
        RxView.clicks(btnSendCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.onSendCodeClicked();
                }
                dismiss();
            }
        });
        RxView.clicks(btnVoiceCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.onVoiceCodeClicked();
                }
                dismiss();
            }
        });
    }

    public VoiceCodeDialog setOnVoiceCodeDialogListener(VoiceCodeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The handlers call exactly one of these methods per accepted click, always before the dialog
     * dismisses.
     */
    public interface VoiceCodeListener {
        void onVoiceCodeClicked();
        void onSendCodeClicked();
        void cancel();
    }
}
