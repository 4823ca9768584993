/*
 * A single-button reward popup built on the shared dialog_common layout. The title view is turned
 * into a large orange line that shows the gold amount, and the message view holds the explanation.
 * Both setters return this so they can be chained, and the confirm button only closes the dialog.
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
 * 完成任务得到金币：大字显示金币数，下面是说明
 */
public class StrategyAddGoldDialog extends Dialog {

    public TextView tvTitle;
    public TextView tvMsg;

    public StrategyAddGoldDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_common, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvMsg = view.findViewById(R.id.tvMsg);
        // The title is made visible explicitly because this dialog always uses it for the amount.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(Color.parseColor("#FF8A00"));
        tvTitle.setTextSize(22);
        // Hiding the cancel button and the divider line leaves the confirm button as the only
        // action.
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        view.findViewById(R.id.vBtnLine).setVisibility(View.GONE);
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public StrategyAddGoldDialog setAmount(Object amount) {
        // The amount is concatenated as an Object, so any type works. For example, setAmount(50)
        // shows "+50金币", and a null amount shows "+null金币".
        tvTitle.setText("+" + amount + "金币");
        return this;
    }

    public StrategyAddGoldDialog setTitle(String title) {
        // This setter writes to the message view, not the title view. An empty or null text falls
        // back to "任务完成".
        tvMsg.setText(TextUtils.isEmpty(title) ? "任务完成" : title);
        return this;
    }
}
