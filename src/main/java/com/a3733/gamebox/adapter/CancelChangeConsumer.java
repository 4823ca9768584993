/*
 * Handles a click on a trade row's cancel/delete button, choosing the dialog by the status code
 * captured when the row was bound. Codes 1–4 open the cancel-sell dialog, whose result goes to
 * CancelSellCallback; codes 5 and 7 open a confirm dialog handled by DeleteConfirmListener; any
 * other code does nothing.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import util.DialogUtils;

/**
 * 撤售/删除按钮点击处理
 */
public class CancelChangeConsumer implements Consumer<Object> {


    public final TradeAdapter.MyTradeHolder holder;
    public final int status;
    public final BeanXiaoHaoTrade trade;


    public CancelChangeConsumer(TradeAdapter.MyTradeHolder holder, int status, BeanXiaoHaoTrade trade) {
        this.holder = holder;
        this.status = status;
        this.trade = trade;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The code is the one stored at bind time, not re-read from trade, so it matches the
        // buttons as last drawn.
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
                new TradeCancelSellDialog(holder.getAdapterActivity()).setUserCancelSell(new CancelSellCallback(this)).show();
                break;
            case 5:
            case 7:
                DialogUtils.showConfirm(holder.getAdapterActivity(), null, holder.getAdapterActivity().getString(R.string.it_cannot_be_restored_after_deletion), new DeleteConfirmListener(this));
                break;
            default:
                break;
        }
    }


}
