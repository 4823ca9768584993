package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `web/coupon/getFirstCouponAjax`.
 */
public class JBeanFirstCoupon extends JBeanBase implements Serializable {

    private JBeanFirstCoupon.DataBean data;

    public JBeanFirstCoupon.DataBean getData() {
        return data;
    }

    public void setData(JBeanFirstCoupon.DataBean data) {
        this.data = data;
    }

    public static class CouponBean implements Serializable {
    }

    public static class DataBean implements Serializable {

        private List<JBeanFirstCoupon.CouponBean> coupon;

        public List<JBeanFirstCoupon.CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<JBeanFirstCoupon.CouponBean> coupon) {
            this.coupon = coupon;
        }
    }
}
