/*
 * Receives the cancel-sell dialog's result and, only when it is confirmed, asks the row's adapter
 * to send status code 5 for the trade's id; a declined dialog sends nothing.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;

/**
 * 撤售弹窗的结果处理
 */
public class CancelSellCallback implements TradeCancelSellDialog.CancelSellListener {

    public final CancelChangeConsumer consumer;

    public CancelSellCallback(CancelChangeConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm)
            consumer.holder.adapter.sendTradeStatus(String.valueOf(consumer.trade.getId()), String.valueOf(5));
    }
}
