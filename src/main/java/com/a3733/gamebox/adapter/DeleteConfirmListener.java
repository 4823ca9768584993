package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

/**
 * 确认删除
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final CancelChangeConsumer consumer;

    public DeleteConfirmListener(CancelChangeConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        consumer.holder.adapter.sendTradeStatus(String.valueOf(consumer.trade.getId()), String.valueOf(100));
    }
}
