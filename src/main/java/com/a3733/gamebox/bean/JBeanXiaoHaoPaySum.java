/*
 * Models a reply whose data is one PaySumBean holding a fee rate, a minimum fee, a pay sum and a
 * text. Nothing here combines them into a fee.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of `api/xiaohao/paySum`.
 */
public class JBeanXiaoHaoPaySum extends JBeanBase implements Serializable {

    private JBeanXiaoHaoPaySum.PaySumBean data;

    public JBeanXiaoHaoPaySum.PaySumBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoPaySum.PaySumBean data) {
        this.data = data;
    }

    public static class PaySumBean implements Serializable {

        /**
         * A double, so a rate such as 0.05 keeps more precision than the float paySum beside it.
         */
        private double feeRate;
        private int minFeePtb;
        /**
         * Read from pay_sum into a float, so a sum like 12345678.9 is held as 12345679.0.
         */
        @SerializedName("pay_sum")
        private float paySum;
        private String text1;

        public double getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(double feeRate) {
            this.feeRate = feeRate;
        }

        public int getMinFeePtb() {
            return minFeePtb;
        }

        public void setMinFeePtb(int minFeePtb) {
            this.minFeePtb = minFeePtb;
        }

        public float getPaySum() {
            return paySum;
        }

        public void setPaySum(float paySum) {
            this.paySum = paySum;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }
}
