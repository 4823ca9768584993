/*
 * Decodes a reply whose data is a single DataBean holding a rebate content text and a sum, both
 * kept as strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/rebate/myDayPay`.
 */
public class JBeanDayPay extends JBeanBase implements Serializable {

    private JBeanDayPay.DataBean data;

    public JBeanDayPay.DataBean getData() {
        return data;
    }

    public void setData(JBeanDayPay.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String rebateContent;
        /**
         * No parsing or rounding happens here, so callers needing arithmetic must parse sum
         * themselves and handle null when the key is absent.
         */
        private String sum;

        public String getRebateContent() {
            return rebateContent;
        }

        public void setRebateContent(String rebateContent) {
            this.rebateContent = rebateContent;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
