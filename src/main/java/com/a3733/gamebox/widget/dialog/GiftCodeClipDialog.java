/*
 * Shows a gift code with a copy button in a popup whose width is 80% of the screen. Tapping
 * outside or pressing back closes it. The caller fills the code and an optional tip. The copy
 * button puts the trimmed code on the clipboard, shows a confirmation toast and closes the popup.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xyzx.zxsq.R;

import util.ClickUtils;

import util.SystemUtils;
import util.ToastUtil;

public class GiftCodeClipDialog extends Dialog {

    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * Kept for clipboard access, string lookups and toasts in onClick.
     */
    public Activity activity;

    public GiftCodeClipDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gift_code_copy);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Tapping outside the popup dismisses it.
        setCanceledOnTouchOutside(true);// 点击外部
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Sets the window width to 80% of the screen width, for example 864px on a 1080px-wide
        // screen. The height stays as the layout params already have it.
        lp.width = (int) (dm.widthPixels * 0.8);
        // Binding against the dialog itself finds views in the content set above, so
        // setContentView must come first.
        ButterKnife.bind(this, this);
        setCancelable(true);
    }

    @OnClick({R.id.btnCopy})
    public void onClick(View view) {
        if (ClickUtils.isFastClick())
            return;
        int id = view.getId();
        if (id == R.id.btnCopy) {
            // Copies the code with its leading and trailing whitespace removed, not the raw text.
            String s = tvCode.getText().toString().trim();
            SystemUtils.copyPlainText(activity, s);
            ToastUtil.show(activity,activity.getString(R.string.copy_successful));
            dismiss();
        }
    }


    public void setCode(CharSequence charSequence){
        tvCode.setText(charSequence);
    }

    public void setTip(CharSequence charSequence) {
        // Null and empty tips both hide the tip view, so an earlier tip does not stay on screen.
        if (TextUtils.isEmpty(charSequence)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(charSequence);
        }

    }

}
