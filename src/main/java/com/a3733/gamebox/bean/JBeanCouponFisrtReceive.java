/*
 * Reply whose data holds one boolean telling whether the first coupon has been received.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/coupon/isReceiveFirstC`.
 */
public class JBeanCouponFisrtReceive extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson binds by field name, so the JSON key must be exactly isReceive; a missing key means
         * false. The getter's doubled "is" follows from the field's name.
         */
        private boolean isReceive;

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }
    }
}
