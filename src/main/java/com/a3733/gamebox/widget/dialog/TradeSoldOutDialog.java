/*
 * A confirmation dialog for taking an account off sale. Both buttons report the user's answer
 * through one OnSoldOutListener callback: true for confirm and false for cancel.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 下架确认：确定回调 onConfirm(true)，取消回调 onConfirm(false)
 */
public class TradeSoldOutDialog extends CommonDialog {

    public OnSoldOutListener listener;

    public interface OnSoldOutListener {
        void onConfirm(boolean confirm);
    }

    public TradeSoldOutDialog(Activity activity) {
        super(activity, true);
        setTitle("下架小号");
        setMsg("下架后买家将看不到该小号，确定要下架吗？");
        setPositiveBtn("确定下架", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, neither button reports anything from this class.
                if (listener != null) {
                    listener.onConfirm(true);
                }
            }
        });
        setCancelBtn("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(false);
                }
            }
        });
    }

    /**
     * This returns this so it can be chained after the constructor. Calling it again replaces the
     * earlier listener.
     */
    public TradeSoldOutDialog setUserSoldOut(OnSoldOutListener listener) {
        this.listener = listener;
        return this;
    }
}
