/*
 * Handles a trade row's action button, branching on the status code captured at bind time. Codes 2
 * and 4 show a confirm dialog, and a click that ShelfConfirmListener receives becomes status code
 * 3. Code 3 shows the sold-out dialog, and SoldOutCallback turns a confirmed result into status
 * code 4. Any other code does nothing.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.widget.dialog.TradeSoldOutDialog;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import util.DialogUtils;

/**
 * 上架/下架按钮点击处理
 */
public class SellActionConsumer implements Consumer<Object> {


    public final TradeAdapter.MyTradeHolder holder;
    public final int status;
    public final BeanXiaoHaoTrade trade;

    public SellActionConsumer(TradeAdapter.MyTradeHolder holder, int status, BeanXiaoHaoTrade trade) {
        this.holder = holder;
        this.status = status;
        this.trade = trade;
    }

    @Override
    public void accept(Object o) throws Exception {
        switch (status) {
            case 2:
            case 4:
                DialogUtils.showConfirm(holder.getAdapterActivity(), holder.getAdapterActivity().getString(R.string.are_you_sure_to_go_on_the_shelf), new ShelfConfirmListener(this));
                break;
            case 3:
                new TradeSoldOutDialog(holder.getAdapterActivity()).setUserSoldOut(new SoldOutCallback(this)).show();
                break;
            default:
                break;
        }
    }


}
