/*
 * Shows the clock-in success message with a close icon and a commit button. setMsg chooses between
 * a plain message and an HTML message with an extra highlighted line, and records which it chose
 * in msgOnly. onClick then uses that flag to decide whether tapping the message or the button
 * opens the SVIP page.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyzx.zxsq.R;

import app.common.ActionDispatcher;
import util.ClickUtils;

/**
 * 签到成功弹窗
 */
public class ClockInSuccessDialog extends Dialog {

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    public Activity activity;
    /**
     * This flag is false until setMsg is called, so the SVIP-opening taps are active by default.
     */
    public boolean msgOnly;

    public ClockInSuccessDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_clock_in_success, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);

        ButterKnife.bind(this, view);

        setCancelable(true);
    }

    public void setMsg(CharSequence text, boolean msgOnly) {
        this.msgOnly = msgOnly;
        if (msgOnly) {
            tvMsg.setText(text);
            tvCommit.setText(R.string.take_it_with_pleasure);
        } else {
            // In the full message, newlines become HTML line breaks and the extra text is appended
            // on its own coloured line; "Day 3\nReward" becomes "Day 3<br>Reward<br><font
            // …>…</font>" before it is parsed.
            String addMsg = "<br><font color=#FF7554>" + activity.getString(R.string.additional) + "</font>";
            String msgStr = text.toString().replace("\n", "<br>");
            tvMsg.setText(Html.fromHtml(msgStr + addMsg));
            tvCommit.setText(R.string.activate_now);
        }
    }

    @OnClick({R.id.ivClose, R.id.tvMsg, R.id.tvCommit})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvCommit: // 立即激活
                // The commit button always closes the dialog, and it opens the SVIP page first
                // unless only the message is shown.
                if (!msgOnly) {
                    ActionDispatcher.openSvip(activity, 101);
                }
                dismiss();
                break;
            case R.id.tvMsg:
                // A tap on the message does nothing when only the message is shown; otherwise it
                // behaves like the commit button.
                if (!msgOnly) {
                    ActionDispatcher.openSvip(activity, 101);
                    dismiss();
                }
                break;
        }
    }

}
