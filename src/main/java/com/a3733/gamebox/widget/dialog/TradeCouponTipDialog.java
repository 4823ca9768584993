/*
 * Shows a coupon tip with two buttons, each throttled to one click per 500 ms. Close stores false
 * through setXiaoHaoCouponTipsExit and then dismisses. The no-tips button stores false through
 * setBlankKeyFlag and then dismisses. Both write to the shared AppSettings instance before
 * closing. No listener is offered, so the caller learns which button was pressed only from those
 * settings.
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

import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.service.AppSettings;

public class TradeCouponTipDialog extends Dialog {

    @BindView(R.id.tvClose)
    RadiusTextView tvClose;

    @BindView(R.id.tvNoTips)
    TextView tvNoTips;

    public TradeCouponTipDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = View.inflate(context, R.layout.trade_dialog_coupon_tips, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        RxView.clicks(tvClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The setting is written before dismiss, so it is stored on every throttled click
                // of close.
                AppSettings.getInstance().setXiaoHaoCouponTipsExit(false);
               dismiss();
            }
        });

        RxView.clicks(tvNoTips).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both buttons store false; only the setting they write differs.
                AppSettings.getInstance().setBlankKeyFlag(false);
                dismiss();
            }
        });


    }

}
