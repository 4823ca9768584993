/*
 * Bottom-anchored comment input. Tapping send trims the text and rejects empty input with a toast;
 * otherwise it reports the text, clears the field and closes. Every close goes through the
 * overridden dismiss(), which also tells the listener, so one send produces onSend followed by
 * dismiss on the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xyzx.zxsq.R;

import util.ToastUtil;

/**
 * 底部的评论输入框：发送回调 onSend(内容) 并清空关闭，关闭时回调 dismiss()
 */
public class InputTextMsgDialog extends Dialog {

    public EditText etInput;
    public TextView tvSend;
    public TextSendListener mOnTextSendListener;

    public interface TextSendListener {
        void onSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        // Window features must be requested before setContentView, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_text_msg);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Opens the keyboard with the dialog and resizes the window so the input stays above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etInput = findViewById(R.id.etInput);
        tvSend = findViewById(R.id.tvSend);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = etInput.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected without closing, so "  "
                // shows the prompt toast.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show(getContext(), "请输入内容");
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onSend(msg);
                }
                // Cleared before closing so a reused dialog opens blank.
                etInput.setText("");
                dismiss();
            }
        });
    }

    public void setmOnTextSendListener(TextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    /**
     * 评论某人的评论
     */
    public void setComment(String nickname) {
        etInput.setHint("评论 " + nickname);
    }

    /**
     * 回复某人
     */
    public void setReply(String nickname) {
        etInput.setHint("回复 " + nickname);
    }

    @Override
    public void dismiss() {
        // Closes first, then notifies, so the listener sees the dialog already gone.
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }
}
