/*
 * Shows a confirmation dialog for exchanging coins for an item described by a TotalBean. It
 * displays the item's image, its title, a frame chosen by card type and a formatted coin-cost
 * line. Views are looked up directly with findViewById, so no binding object is involved. Tapping
 * tvGet dismisses the dialog first and then calls the optional CoinExchangeListener. The context
 * must be an Activity, because the image loading casts it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class XiaoHaoGiftCoinExchangeDialog extends Dialog {

    /**
     * Read only when tvGet is clicked, so setting it after construction still takes effect.
     */
    public CoinExchangeListener listener;

    public XiaoHaoGiftCoinExchangeDialog(@NonNull Context context,
                                         JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = View.inflate(context, R.layout.dialog_xiao_hao_gift_coin_exchange, null);
        setContentView(view);

        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        ImageView ivBgFrame = view.findViewById(R.id.ivBgFrame);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvGet = view.findViewById(R.id.tvGet);
        TextView tvInfo = view.findViewById(R.id.tvInfo);

        // Card type 1 gets the gold frame. Every other value, including 0 or unknown types, gets
        // the rectangular box.
        if (bean.getCardType() == 1)
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_gold_frame);
        else
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_rectangular_box);

        // The cast throws ClassCastException if the dialog is built with a non-Activity Context,
        // such as the application context.
        ImageLoader.loadRounded((Activity) context, bean.getImg(), ivGameIcon, 7f, R.mipmap.img_loader_blank);
        tvTitle.setText(bean.getTitle());
        // The string resource supplies the format pattern, and getGold() fills its first
        // placeholder.
        tvInfo.setText(String.format(context.getString(R.string.confirm_consume_coins_for_exchange), bean.getGold()));

        RxView.clicks(tvGet).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Dismissal runs before the callback, so the listener is notified after
                        // the dialog has already been told to close.
                        dismiss();
                        if (listener != null)
                            listener.onConfirmClicked();
                    }
                });
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public XiaoHaoGiftCoinExchangeDialog setUserConfirmListener(CoinExchangeListener listener) {
        this.listener = listener;
        return this;
    }

    public interface CoinExchangeListener {
        void onConfirmClicked();
    }

}
