package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.local.BeanUserLogin;

/**
 * Confirming the dialog passes the stored item to the adapter's listener in DELETE_MODE.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener{

    public final DeleteConsumer consumer;

    public DeleteConfirmListener(DeleteConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The item is read at confirm time from the position saved earlier, so a changed list can
        // return a different account.
        BeanUserLogin bean = consumer.adapter.getItem(consumer.position);
        consumer.adapter.clickListener.onItemAction(bean,UserLoginHistroyRecordAdapter.DELETE_MODE,consumer.position);
    }

}
