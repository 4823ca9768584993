/*
 * Asks the user to confirm cancelling a sale through two buttons, each throttled to one click per
 * 500 ms. Cancel only dismisses. Sure calls onConfirm(true) on the listener and then dismisses.
 * The listener is optional and is set through the chained setter. The only value passed in this
 * file is true, so the flag carries no choice.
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

public class TradeCancelSellDialog extends Dialog {

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvSure)
    TextView tvSure;

    public CancelSellListener listener;

    public TradeCancelSellDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A colour of 0 is transparent, so the layout's own background shape replaces the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = View.inflate(context, R.layout.trade_dialog_cancel_sell, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        RxView.clicks(tvCancel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               dismiss();
            }
        });

        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               // With no listener set, sure behaves like cancel: the dialog closes and nothing
               // else happens.
               if (listener != null) {
                   listener.onConfirm(true);
               }
               // Dismiss runs after the callback on every click, whether or not a listener exists.
               dismiss();
            }
        });
    }

    public TradeCancelSellDialog setUserCancelSell(CancelSellListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CancelSellListener {
        void onConfirm(boolean isConfirm);
    }
}
