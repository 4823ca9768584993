/*
 * Turns the edit tips dialog's answer into the next step. Confirming opens the adapter's
 * price-change dialog for the trade, and declining opens the full edit screen, so both answers
 * lead somewhere and neither cancels.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.ui.xiaohao.XiaoHaoEditTradeActivity;
import com.a3733.gamebox.widget.dialog.EditTradeTipsDialog;

/**
 * 编辑提示弹窗的结果处理
 */
public class EditTipsCallback implements EditTradeTipsDialog.OnTipsConfirmListener {


    public final EditClickConsumer consumer;

    public EditTipsCallback(EditClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onTipsResult(boolean confirm) {
        if (confirm) { //显示价格弹窗
            consumer.holder.adapter.showChangePriceDialog(consumer.trade);
        } else { //进入编辑页面
            XiaoHaoEditTradeActivity.startByTradeAdapter(consumer.holder.adapter.fragment, consumer.trade, 2);
        }
    }
}
