/*
 * Reply whose data holds a single int status.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/coupon/checkCoupon`.
 */
public class JBeanCouponStatus extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson leaves this at 0 when the key is missing, so a status of 0 cannot be told apart
         * from an absent one.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
