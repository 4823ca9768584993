package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.local.BeanUserLogin;

/**
 * 确认删除: cancels a trade (CancelChangeConsumer), or deletes a login-history entry
 * (DeleteConsumer).
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final CancelChangeConsumer consumer;
    public final DeleteConsumer deleteConsumer;

    public DeleteConfirmListener(CancelChangeConsumer consumer) {
        this.consumer = consumer;
        this.deleteConsumer = null;
    }

    public DeleteConfirmListener(DeleteConsumer consumer) {
        this.consumer = null;
        this.deleteConsumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (deleteConsumer != null) {
            // Confirming passes the stored item to the adapter's listener in DELETE_MODE. The item
            // is read at confirm time from the position saved earlier, so a changed list can
            // return a different account.
            BeanUserLogin bean = deleteConsumer.adapter.getItem(deleteConsumer.position);
            deleteConsumer.adapter.clickListener.onItemAction(bean, UserLoginHistroyRecordAdapter.DELETE_MODE, deleteConsumer.position);
            return;
        }
        consumer.holder.adapter.sendTradeStatus(String.valueOf(consumer.trade.getId()), String.valueOf(100));
    }
}
