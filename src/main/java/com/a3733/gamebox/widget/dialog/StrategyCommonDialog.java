/*
 * A one-button notice dialog built on the shared dialog_common layout, with an optional title and
 * a content message. Its setters return this so calls can be chained, and the confirm button only
 * closes the dialog.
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
 * 福利中心的提示框：标题、内容、一个确定按钮
 */
public class StrategyCommonDialog extends Dialog {

    public TextView tvTitle;
    public TextView tvMsg;

    public StrategyCommonDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_common, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvMsg = view.findViewById(R.id.tvMsg);
        // The cancel button and its divider are hidden, so the confirm button is the only way to
        // act on the dialog.
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        view.findViewById(R.id.vBtnLine).setVisibility(View.GONE);
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public StrategyCommonDialog setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title removes the title view from the layout instead of leaving a blank
        // line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * The content is taken as a CharSequence so styled text with spans can be passed as it is.
     */
    public StrategyCommonDialog setContent(CharSequence content) {
        tvMsg.setText(content);
        return this;
    }
}
