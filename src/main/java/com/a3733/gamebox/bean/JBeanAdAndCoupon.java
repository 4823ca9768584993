/*
 * Reply that carries two things at once in data: a list of BeanCoupon entries and a single
 * BeanAction under popAd.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/index/adAndCoupon`.
 */
public class JBeanAdAndCoupon extends JBeanBase implements Serializable {

    private JBeanAdAndCoupon.DataBean data;

    public JBeanAdAndCoupon.DataBean getData() {
        return data;
    }

    public void setData(JBeanAdAndCoupon.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<BeanCoupon> couponList;
        /**
         * A single object, not a list. It is null when the reply sends no popAd, so callers must
         * check it before use.
         */
        private BeanAction popAd;

        public List<BeanCoupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<BeanCoupon> couponList) {
            this.couponList = couponList;
        }

        public BeanAction getPopAd() {
            return popAd;
        }

        public void setPopAd(BeanAction popAd) {
            this.popAd = popAd;
        }
    }
}
