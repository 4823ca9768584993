/*
 * Receives the sold-out dialog's result and, only when it is confirmed, asks the adapter to send
 * status code 4 for the trade's id; otherwise nothing is sent or refreshed.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.widget.dialog.TradeSoldOutDialog;

/**
 * 下架弹窗的结果处理
 */
public class SoldOutCallback implements TradeSoldOutDialog.OnSoldOutListener {
    public final SellActionConsumer consumer;

    public SoldOutCallback(SellActionConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm)
            consumer.holder.adapter.sendTradeStatus(String.valueOf(consumer.trade.getId()), String.valueOf(4));
    }
}
