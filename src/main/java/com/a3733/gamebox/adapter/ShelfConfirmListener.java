/*
 * Sends status code 3 for the consumer's trade id through the adapter; dialog and which are not
 * read, so any click this listener receives triggers the request.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

/**
 * 确认上架
 */
public class ShelfConfirmListener implements DialogInterface.OnClickListener {
    public final SellActionConsumer consumer;

    public ShelfConfirmListener(SellActionConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        consumer.holder.adapter.sendTradeStatus(String.valueOf(consumer.trade.getId()), String.valueOf(3));
    }
}
