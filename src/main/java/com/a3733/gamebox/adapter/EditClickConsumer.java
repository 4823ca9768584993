/*
 * Handles a trade row's edit button, branching on the status code captured at bind time. Code 1
 * opens the edit screen at once, passing the fragment, the trade and 2. Codes 2 and 4 first show a
 * tips dialog, whose answer EditTipsCallback turns into the price dialog or the edit screen. Any
 * other code does nothing.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoEditTradeActivity;
import com.a3733.gamebox.widget.dialog.EditTradeTipsDialog;

import io.reactivex.functions.Consumer;

/**
 * 编辑按钮点击处理
 */
public class EditClickConsumer implements Consumer<Object> {

    public final TradeAdapter.MyTradeHolder holder;
    public final int status;
    public final BeanXiaoHaoTrade trade;

    public EditClickConsumer(TradeAdapter.MyTradeHolder holder, int status, BeanXiaoHaoTrade trade) {
        this.holder = holder;
        this.status = status;
        this.trade = trade;
    }

    @Override
    public void accept(Object o) throws Exception {
        switch (status) {
            case 1:
                XiaoHaoEditTradeActivity.startByTradeAdapter(holder.adapter.fragment, trade, 2);
                break;
            case 2:
            case 4:
                new EditTradeTipsDialog(holder.getAdapterActivity()).setUserPriceTips(new EditTipsCallback(this)).show();
                break;
            default:
                break;
        }
    }


}
