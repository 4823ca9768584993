/*
 * Models a reply whose data holds an int trade pay percentage and a price text string. Nothing
 * here applies the percentage to a price.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/xiaohao/tradeIndex`.
 */
public class JBeanXiaoHaoTradeIndex extends JBeanBase implements Serializable {

    private JBeanXiaoHaoTradeIndex.DataBean data;

    public JBeanXiaoHaoTradeIndex.DataBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoTradeIndex.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int field, so it holds whole percentages only; it stays 0 if never set, which reads
         * the same as a sent 0.
         */
        private int tradePayPercentage;
        private String tradePriceText;

        public int getTradePayPercentage() {
            return tradePayPercentage;
        }

        public void setTradePayPercentage(int tradePayPercentage) {
            this.tradePayPercentage = tradePayPercentage;
        }

        public String getTradePriceText() {
            return tradePriceText;
        }

        public void setTradePriceText(String tradePriceText) {
            this.tradePriceText = tradePriceText;
        }
    }
}
