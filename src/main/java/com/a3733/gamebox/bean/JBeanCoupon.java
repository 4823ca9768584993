/*
 * Reply whose data wraps one couponList of BeanCoupon entries. Several endpoints share this same
 * shape.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/coupon/getPush`, `api/coupon/mine`, `api/coupon/push`.
 */
public class JBeanCoupon extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the couponList key is absent.
         */
        private List<BeanCoupon> couponList;

        public List<BeanCoupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<BeanCoupon> couponList) {
            this.couponList = couponList;
        }
    }
}
