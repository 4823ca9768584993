/*
 * A confirmation dialog for redeeming an account. Its message joins the caller's text and the gold
 * cost, formatted by formatGold. Confirm sends onRedeem(true) and cancel sends onRedeem(false) to
 * the listener set through setUserRedeem.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 赎回回收的小号：显示说明和所需金币，确定回调 onRedeem(true)，取消回调 onRedeem(false)
 */
public class TradeRedeemDialog extends CommonDialog {

    public RedeemListener listener;

    public interface RedeemListener {
        void onRedeem(boolean success);
    }

    public TradeRedeemDialog(Activity activity, String text, float gold) {
        super(activity, true);
        setTitle("赎回小号");
        // A null text leaves out the first line. For example, text "说明" with gold 30 gives
        // "说明\n赎回需要 30 金币".
        setMsg((text == null ? "" : text + "\n") + "赎回需要 " + formatGold(gold) + " 金币");
        setPositiveBtn("确定赎回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRedeem(true);
                }
            }
        });
        setCancelBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRedeem(false);
                }
            }
        });
    }

    public static String formatGold(float gold) {
        // A whole-number float is printed without a decimal part, so 30.0f becomes "30" while
        // 12.5f stays "12.5".
        return gold == (long) gold ? String.valueOf((long) gold) : String.valueOf(gold);
    }

    public TradeRedeemDialog setUserRedeem(RedeemListener listener) {
        this.listener = listener;
        return this;
    }
}
