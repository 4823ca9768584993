/*
 * Offers two buttons, cancel-pay and sure-pay, each throttled to one click per 500 ms. Each click
 * reports to the optional listener and then dismisses. Cancel-pay sends onConfirm(true) and
 * sure-pay sends onConfirm(false). The listener is stored through a chained setter and read at
 * click time, so it can be set before or after show.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TradeCancelWaitToPayDialog extends Dialog {

    @BindView(R.id.tvCancelPay)
    TextView tvCancelPay;

    @BindView(R.id.tvSurePay)
    TextView tvSurePay;

    public CancelWaitToPayListener listener;

    public TradeCancelWaitToPayDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = View.inflate(context, R.layout.trade_dialog_cancel_wait_to_pay, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        RxView.clicks(tvCancelPay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // True here marks the cancel-pay button, the reverse of what sure-pay sends.
                if (listener != null) {
                    listener.onConfirm(true);
                }
                dismiss();
            }
        });

        RxView.clicks(tvSurePay).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    // The listener can tell the two buttons apart only by this flag.
                    listener.onConfirm(false);
                }
                dismiss();
            }
        });

    }

    /**
     * Returns this for chaining. A later call replaces the earlier listener.
     */
    public TradeCancelWaitToPayDialog setUserCancelWaitToPay(CancelWaitToPayListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CancelWaitToPayListener {
        void onConfirm(boolean isConfirm);
    }
}
