/*
 * Shows a fixed-layout prompt whose message is built from two string resources, with a title, an
 * image, a checkbox and two buttons that the caller can fill in through the setters. Both buttons
 * go through onClick, which runs the caller's listener, then stores the checkbox choice in
 * AppSettings, then dismisses. The dialog cannot be cancelled, so those two buttons are the only
 * way it closes from the user's side. ButterKnife fills the view fields in the constructor, and
 * ClockInTipDialog_ViewBinding.unbind clears them again.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyzx.zxsq.R;

import app.common.TextHighlighter;

import util.ClickUtils;

import app.service.AppSettings;

public class ClockInTipDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.image)
    ImageView image;

    public ClockInTipDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        // A window feature must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(activity, R.layout.dialog_clock_in_tip, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        // Binding fills the view fields, so every use of tvMsg and the other views has to come
        // after this line.
        ButterKnife.bind(this, view);
        // Back presses and outside touches are ignored, so only btnCancel or btnCommit can close
        // the dialog.
        setCancelable(false);

        String tip = activity.getString(R.string.gold_coins_88);
        // The tip text is appended as the suffix of msg, and that same substring is passed to
        // TextHighlighter along with a color resource.
        String msg = activity.getString(R.string.sign_in_every_day_1) + tip;
        TextHighlighter.highlight(tvMsg, msg, tip, R.color.color_fe4a55);
    }

    /**
     * Like the other setters, this one skips the call when the field is null, which is the case
     * once the bindings have been cleared.
     */
    public void setImage(int resId) {
        if (image != null) {
            image.setImageResource(resId);
        }
    }

    public void setMsg(CharSequence msg) {
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    public void setTvTitle(CharSequence title) {
        if (tvTitle != null) {
            // Setting a title also forces the title view visible, whatever visibility the layout
            // gives it.
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setCheckBox(boolean isChecked) {
        if (checkbox != null) {
            checkbox.setChecked(isChecked);
        }
    }

    public View.OnClickListener positiveListener;
    public View.OnClickListener cancelListener;

    public void setPositiveBtn(CharSequence text, View.OnClickListener listener) {
        if (btnCommit != null) {
            btnCommit.setText(text);
        }
        this.positiveListener = listener;
    }

    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        if (btnCancel != null) {
            btnCancel.setText(text);
        }
        this.cancelListener = listener;
    }

    /**
     * Only a checked box writes to AppSettings, and it always writes true; an unchecked box leaves
     * the stored value untouched, so this never resets it to false.
     */
    public final void saveCheckBoxState() {
        if (checkbox.isChecked()) {
            AppSettings.getInstance().setClockInTips(true);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnCommit})
    public void onClick(View view) {
        // A click that ClickUtils reports as too fast is dropped entirely: no listener runs,
        // nothing is saved and the dialog stays open.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.btnCancel: {
                if (cancelListener != null) {
                    // The caller's listener runs while the dialog is still showing and before the
                    // checkbox choice is saved.
                    cancelListener.onClick(view);
                }
                saveCheckBoxState();
                dismiss();
                break;
            }

            case R.id.btnCommit: {
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
                saveCheckBoxState();
                dismiss();
                break;
            }
        }
    }
}
