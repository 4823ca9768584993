/*
 * A seller-terms dialog with a note field and an agreement checkbox. The checkbox switches the
 * confirm button between a gradient background and a gray one. Confirm is refused with a toast
 * until the box is checked, and then it passes the trimmed note to the listener without closing
 * the dialog. Cancel closes the dialog first and then reports false with a null note.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.xyzx.zxsq.R;

import util.ToastUtil;

/**
 * 卖家须知：勾选同意后才能确认；确认回调 onConfirm(true, 给买家的留言)，取消回调 onConfirm(false, null)。
 * 调用方自己关闭
 */
public class TradeSellToKnowDialog extends Dialog {

    public EditText etNotice;
    public CheckBox cbCheck;
    public TextView tvSure;
    public TextView tvCancel;
    public SellToKnowListener listener;

    public interface SellToKnowListener {
        void onConfirm(boolean isConfirm, String text);
    }

    public TradeSellToKnowDialog(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_trade_sell_to_know, null);
        setContentView(view);
        etNotice = view.findViewById(R.id.etNotice);
        cbCheck = view.findViewById(R.id.cbCheck);
        tvSure = view.findViewById(R.id.tvSure);
        tvCancel = view.findViewById(R.id.tvCancel);

        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button's look follows the checkbox. The button stays clickable either
                // way, and the check below is what blocks confirming.
                tvSure.setBackgroundResource(isChecked ? R.drawable.bg_btn_primary_gradient_radius20
                        : R.drawable.bg_btn_gray_radius20);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard is what enforces agreement. An unchecked box shows a toast and
                // returns before the listener is called.
                if (!cbCheck.isChecked()) {
                    ToastUtil.show(activity, "请先阅读并同意卖家须知");
                    return;
                }
                if (listener != null) {
                    // The dialog is not closed here, so the caller has to dismiss it after
                    // handling the confirmation. The note is trimmed, so text of only spaces
                    // arrives as an empty string.
                    listener.onConfirm(true, etNotice.getText().toString().trim());
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog before reporting, so the listener sees it already
                // closed and gets null as the text.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(false, null);
                }
            }
        });
    }

    /**
     * The listener is read on each click, so setting it after the dialog is shown still works.
     */
    public TradeSellToKnowDialog setUserCellToKnow(SellToKnowListener listener) {
        this.listener = listener;
        return this;
    }
}
