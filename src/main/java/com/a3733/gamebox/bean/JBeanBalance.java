/*
 * Maps a balance response into objects through Gson. The top-level data key becomes a DataBean
 * that carries the coupon, gold and ptb counts, the clocked-in flag, the svip flag and sviptime.
 * Each field is bound through its @SerializedName key, so accessor names can change without
 * affecting parsing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

public class JBeanBalance extends JBeanBase {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A key absent from the JSON leaves its field at the Java default, so a missing gold reads as
     * 0 and a missing clocked_in reads as false; a real 0 or false can't be told apart from an
     * absent key.
     */
    public static class DataBean {
        /**
         * clocked_in ：是否签到过, true为已签到。
         */

        @SerializedName("coupon")
        private int coupon;

        @SerializedName("gold")
        private int gold;

        @SerializedName("ptb")
        private int ptb;

        @SerializedName("clocked_in")
        private boolean clockedIn;

        @SerializedName("is_svip")
        private boolean isSvip;

        public int getCoupon() {
            return coupon;
        }

        public int getGold() {
            return gold;
        }

        public int getPtb() {
            return ptb;
        }

        public boolean isClockedIn() {
            return clockedIn;
        }

        public boolean isSvip() {
            return isSvip;
        }

        public void setClockedIn(boolean clockedIn) {
            this.clockedIn = clockedIn;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setPtb(int ptb) {
            this.ptb = ptb;
        }

        public void setSvip(boolean isSvip) {
            this.isSvip = isSvip;
        }

        /**
         * sviptime is kept as a raw long with no unit conversion, and any reading of it as a time
         * is left to callers.
         */
        @SerializedName("sviptime")
        private long svipTime;

        public long getSvipTime() {
            return svipTime;
        }

        public void setSvipTime(long svipTime) {
            this.svipTime = svipTime;
        }
    }
}
