/*
 * A general prompt with a title, a message, a commit button and an optional cancel button with its
 * divider line. The constructor argument showCancel decides whether the cancel button and line are
 * shown. onClick runs the matching caller listener and then dismisses. The dialog is cancelable,
 * so Back or an outside touch can also close it without any listener running.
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

public class Common3Dialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public Common3Dialog(@NonNull Activity activity) {
        // The single-argument form passes false, which hides the cancel button and its line.
        this(activity, false);
    }

    public Common3Dialog(@NonNull Activity activity, boolean showCancel) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(activity, R.layout.dialog_common3, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        // Because the dialog is cancelable, a dismissal may happen without either listener being
        // called.
        setCancelable(true);

        // The line is shown or hidden together with btnCancel, so the divider appears only when
        // there are two buttons.
        if (showCancel) {
            btnCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    public void setMsg(CharSequence msg) {
        tvMsg.setText(msg);
    }

    /**
     * This overrides Dialog.setTitle so the text goes into the layout's tvTitle, since the window
     * title was removed by FEATURE_NO_TITLE; it also makes tvTitle visible.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public View.OnClickListener positiveListener;
    public View.OnClickListener cancelListener;

    /**
     * There is no null check, so this must be called while the views are bound; a null listener
     * leaves the button dismiss-only.
     */
    public void setPositiveBtn(CharSequence text, View.OnClickListener listener) {
        btnCommit.setText(text);
        this.positiveListener = listener;
    }

    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        btnCancel.setText(text);
        this.cancelListener = listener;
    }

    @OnClick({R.id.btnCancel, R.id.btnCommit})
    public void onClick(View view) {
        // Fast repeat clicks, as judged by ClickUtils, are ignored and the dialog stays open.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.btnCancel: {
                if (cancelListener != null) {
                    // The listener runs before dismiss, so it sees the dialog still showing.
                    cancelListener.onClick(view);
                }
                dismiss();
                break;
            }
            case R.id.btnCommit: {
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
                dismiss();
                break;
            }
        }
    }

}
