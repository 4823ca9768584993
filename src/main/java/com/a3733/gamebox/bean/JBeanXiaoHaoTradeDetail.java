/*
 * Carries one BeanXiaoHaoTrade directly as data, the same type the trade list holds per entry;
 * null when absent.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/xiaohao/tradeItem`.
 */
public class JBeanXiaoHaoTradeDetail extends JBeanBase implements Serializable {

    private BeanXiaoHaoTrade data;

    public BeanXiaoHaoTrade getData() {
        return data;
    }

    public void setData(BeanXiaoHaoTrade data) {
        this.data = data;
    }
}
