/*
 * Decodes a list of gold records placed directly in data; each RecordBean has a creation time, a
 * number, an order id, a result string and a rule name. It matches the record in JBeanExpRecord
 * plus orderId and result, but the two nested classes are separate types and cannot be swapped.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/goldRecord`.
 */
public class JBeanGoldRecord extends JBeanBase implements Serializable {

    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }

    public static class RecordBean implements Serializable {

        private long createTime;
        /**
         * num is an int, so a JSON value with a fraction or outside the int range fails to decode
         * rather than being rounded or clipped.
         */
        private int num;
        private String orderId;
        private String result;
        private String ruleName;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }
}
