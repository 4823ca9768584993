/*
 * Confirm dialog like ConfirmDialog, but it takes a Context, also controls the title view, and
 * adds an html content setter with clickable links. Setters return this, so a caller can chain the
 * title, content, button labels and callback before show(). Each button tap dismisses and then
 * calls onConfirm or onCancel.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.xyzx.zxsq.R;

/**
 * 带标题的确认框：标题（可无）、内容（文字或 html）、确定 / 取消；点按钮关闭并回调 OnClickCallback
 */
public class ConfirmDialog2 extends Dialog {

    public TextView tvTitle;
    public TextView tvMsg;
    public TextView tvCancel;
    public TextView tvConfirm;
    /**
     * When null, both buttons only close the dialog.
     */
    public OnClickCallback callback;

    public interface OnClickCallback {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.dialog_common, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so any follow-up UI opens over a closed dialog.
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

    public ConfirmDialog2 setTitleText(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the title view; any other text shows it.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Takes a CharSequence, so styled text built by the caller keeps its spans.
     */
    public ConfirmDialog2 setContent(CharSequence content) {
        tvMsg.setText(content);
        return this;
    }

    public ConfirmDialog2 setContentHtml(String html) {
        // Null html becomes empty text instead of being parsed; otherwise the tags become styled
        // text.
        tvMsg.setText(html == null ? "" : Html.fromHtml(html));
        // Without LinkMovementMethod, links in the parsed html would be drawn but would not
        // respond to taps.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public ConfirmDialog2 setConfirmText(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog2 setCancelText(String text) {
        tvCancel.setText(text);
        return this;
    }

    public ConfirmDialog2 setOnClickCallback(OnClickCallback callback) {
        this.callback = callback;
        return this;
    }
}
