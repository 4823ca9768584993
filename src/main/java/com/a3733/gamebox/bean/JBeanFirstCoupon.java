/*
 * Decodes coupon offers: data wraps a DataBean whose coupon list holds CouponBean entries with a
 * title, money, reachMoney and period, all stored as strings. Reading a coupon takes two null
 * checks, first data and then coupon, before the list can be used.
 */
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

        private String title;
        /**
         * money and reachMoney stay strings, so numeric comparison needs explicit parsing;
         * compared as strings, "100" sorts before "50" because '1' precedes '5'.
         */
        private String money;
        private String reachMoney;
        private String period;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getReachMoney() {
            return reachMoney;
        }

        public void setReachMoney(String reachMoney) {
            this.reachMoney = reachMoney;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }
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
