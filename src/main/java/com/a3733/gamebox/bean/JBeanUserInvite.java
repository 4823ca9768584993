/*
 * Reply bean whose data holds a list of records. Each record has a creation time (the only
 * non-text field), a money amount, an order id, a pay type, a pay way, a ptb count, a remark and a
 * status. The classes implement Serializable, so the reply can be stored in a Bundle or Intent as
 * a whole. The other fields come from JBeanBase.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/inviteList`.
 */
public class JBeanUserInvite extends JBeanBase implements Serializable {

    /**
     * Null until set, so callers check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * There is no setter, and the field is never assigned in the code, so getList returns null
         * unless something outside these methods fills it.
         */
        private List<DataItem> list;

        public List<DataItem> getList() {
            return list;
        }

        public static class DataItem implements Serializable {

            /**
             * Kept as a long, while every other field of the record is a String and is returned
             * exactly as stored.
             */
            private long createTime;
            private String money;
            private String orderId;
            private String payType;
            private String payway;
            /**
             * Like money, the count is kept as text; anyone doing arithmetic on it must parse it
             * first.
             */
            private String ptbCnt;
            private String remark;
            private String status;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayway() {
                return payway;
            }

            public void setPayway(String payway) {
                this.payway = payway;
            }

            public String getPtbCnt() {
                return ptbCnt;
            }

            public void setPtbCnt(String ptbCnt) {
                this.ptbCnt = ptbCnt;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
