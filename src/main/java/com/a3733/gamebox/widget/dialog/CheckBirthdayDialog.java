/*
 * Shows birthday-check text parsed from HTML in a narrow dialog with a close button and a
 * checkbox. When the user closes the dialog with the box ticked, a checkBirthday request is sent
 * in the background. The outcome of that request is ignored.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.bean.JBeanCheckBirthday;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.ClickUtils;

public class CheckBirthdayDialog extends Dialog {

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;

    public Activity activity;

    public CheckBirthdayDialog(@NonNull Activity context) {
        super(context);
        activity = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_birthday);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // The width is 80% of the screen width, truncated to an int; on a 1080 px wide display
        // that gives 864 px.
        attr.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

        // The dialog is both the target and the view source here, so views are looked up in the
        // content view set just above.
        ButterKnife.bind(this, this);
        setCancelable(true);
    }

    @OnClick({R.id.btnClose})
    public void onClick(View view) {
        // A fast repeat tap is dropped before any request is sent or the dialog is dismissed.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.btnClose) {
            if (cbCheck.isChecked()) {
                // The request runs without a loading indicator, and its success and error
                // callbacks are both empty, so nothing in this dialog reacts to the result.
                ApiClient.getInstance().checkBirthday(true, activity, new ApiCallback<JBeanCheckBirthday>() {
                    @Override
                    public void onSuccess(JBeanCheckBirthday bean) {
                    }

                    @Override
                    public boolean shouldShowLoading() {
                        return false;
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
            }

            // The dialog closes straight away whether or not the box is ticked, without waiting
            // for the request to finish.
            dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    public void setContent(String content) {
        // The content is treated as HTML, so tags in the string format the text instead of
        // appearing literally.
        tvContent.setText(Html.fromHtml(content));
    }

}
