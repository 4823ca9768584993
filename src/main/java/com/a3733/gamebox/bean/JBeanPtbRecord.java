/*
 * Holds a list of record entries as plain data. Each RecordBean carries one entry's createTime,
 * info1, info2, orderId, ptbCnt and statusStr, with no logic beyond getters and setters.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/ptbRecord`.
 */
public class JBeanPtbRecord extends JBeanBase implements Serializable {

    /**
     * Null until set. getData hands back this same list object, so changes made through it show in
     * the bean.
     */
    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }

    public static class RecordBean implements Serializable {

        /**
         * A primitive long, so an entry without a time reads 0 rather than null.
         */
        private long createTime;
        private String info1;
        private String info2;
        private String orderId;
        /**
         * Kept as a String, so callers must parse it before doing arithmetic. A missing value
         * stays null.
         */
        private String ptbCnt;
        private String statusStr;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getInfo1() {
            return info1;
        }

        public void setInfo1(String info1) {
            this.info1 = info1;
        }

        public String getInfo2() {
            return info2;
        }

        public void setInfo2(String info2) {
            this.info2 = info2;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPtbCnt() {
            return ptbCnt;
        }

        public void setPtbCnt(String ptbCnt) {
            this.ptbCnt = ptbCnt;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }
    }
}
