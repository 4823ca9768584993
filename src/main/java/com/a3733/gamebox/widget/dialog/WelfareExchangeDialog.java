/*
 * Shows a title-less dialog over a transparent window with a message, an icon and a confirm button
 * that only dismisses it. A flag of -1 switches to the insufficient-coins variant: the icon is
 * hidden, a fixed message appears in the trade_grey333 colour, and the button text changes. Any
 * other flag value shows disContent in black with the icon visible.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

public class WelfareExchangeDialog extends Dialog {

    @BindView(R.id.ivReceiveExchange)
    ImageView ivReceiveExchange;
    @BindView(R.id.tvReceiveExchange)
    TextView tvReceiveExchange;
    @BindView(R.id.tvSure)
    TextView tvSure;

    public WelfareExchangeDialog(@NonNull Activity context, String disContent, int flag) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the default window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.dialog_welfare_exchange, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        // All four settings test the same flag == -1 condition, so the variants cannot be mixed.
        ivReceiveExchange.setVisibility(flag == -1 ? View.GONE : View.VISIBLE);
        tvReceiveExchange.setText(flag == -1 ? "当前账号金币不足，无法进行兑换。" : disContent);
        tvReceiveExchange.setTextColor(context.getResources().getColor(flag == -1 ? R.color.trade_grey333 : R.color.black));
        tvSure.setText(flag == -1 ? "我知道了" : "确定");

        // Only the first tap within any 500 ms window is handled.
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> dismiss());
    }

}
