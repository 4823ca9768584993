/*
 * Holds payment history as a flat list of RecordBean rows directly in data, shared by the user and
 * pay record replies. Rows are display data: amount stays a String and the status arrives already
 * as text in statusStr, so no code here maps status codes or converts money.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/payRecord`, `pay/api/payRecordList`.
 */
public class JBeanPayRecord extends JBeanBase implements Serializable {

    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }

    public static class RecordBean implements Serializable {

        private String amount;
        /**
         * A long, so a row without this key reads as 0 rather than null.
         */
        private long createTime;
        private String orderId;
        private String payway;
        private String statusStr;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayway() {
            return payway;
        }

        public void setPayway(String payway) {
            this.payway = payway;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
    }
}
