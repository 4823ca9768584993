/*
 * Reply listing coupons. data wraps one list, and each entry carries ids, money amounts as text,
 * two times, a period, a type, a remaining percentage and a take status. Gson binds every field by
 * name except two: game_id and package_name are mapped onto gameId and packageName.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.gift.bean.BeanAllCoupon;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/coupon/coupon`, `api/coupon/couponList`.
 */
public class JBeanAllCoupon extends JBeanBase implements Serializable {

    private JBeanAllCoupon.DataBean data;

    public JBeanAllCoupon.DataBean getData() {
        return data;
    }

    public void setData(JBeanAllCoupon.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the reply omits list; an empty JSON array gives an empty list instead.
         */
        private List<JBeanAllCoupon.DataBean.BeanAllCoupon> list;

        public List<JBeanAllCoupon.DataBean.BeanAllCoupon> getList() {
            return list;
        }

        public void setList(List<JBeanAllCoupon.DataBean.BeanAllCoupon> list) {
            this.list = list;
        }

        /**
         * One coupon entry as sent. Nothing in this class derives or checks its values.
         */
        public static class BeanAllCoupon implements Serializable {

            /**
             * Both times are longs, so values in seconds or milliseconds fit without overflow.
             * Their unit is whatever the reply sends.
             */
            private long createTime;
            private long expireTime;
            /**
             * Read from game_id as an int. A numeric string such as "12" parses, but a fractional
             * or non-numeric value makes Gson throw while reading the whole reply.
             */
            @SerializedName("game_id")
            private int gameId;
            private int id;
            /**
             * money and reachMoney are kept as the strings sent, so no rounding happens during
             * parsing, and any arithmetic needs a parse first.
             */
            private String money;
            /**
             * Read from the JSON key package_name.
             */
            @SerializedName("package_name")
            private String packageName;
            private int period;
            private String periodTitle;
            private String reachMoney;
            /**
             * An int, so a fractional value such as 12.5 would make Gson fail on the whole reply.
             */
            private int remainPercent;
            private String title;
            private String titlepic;
            private int type;
            /**
             * false when the key is absent.
             */
            private boolean takeStatus;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public String getPeriodTitle() {
                return periodTitle;
            }

            public void setPeriodTitle(String periodTitle) {
                this.periodTitle = periodTitle;
            }

            public String getReachMoney() {
                return reachMoney;
            }

            public void setReachMoney(String reachMoney) {
                this.reachMoney = reachMoney;
            }

            public int getRemainPercent() {
                return remainPercent;
            }

            public void setRemainPercent(int remainPercent) {
                this.remainPercent = remainPercent;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public void setTitlepic(String titlepic) {
                this.titlepic = titlepic;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isTakeStatus() {
                return takeStatus;
            }

            public void setTakeStatus(boolean takeStatus) {
                this.takeStatus = takeStatus;
            }
        }
    }
}
