/*
 * Describes limited welfare goods as Gson reads them. The outer class has no fields of its own, so
 * only the nested ListBean carries data: a time window of startTime and endTime, a view_type code
 * and a list of InfoBean goods. Each InfoBean holds a goods name plus int counters and codes. The
 * times are strings, so checking whether a window is open needs parsing by the caller.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Time-limited welfare goods of the gold shop.
 */
public class BeanLimitWelfare implements Serializable {

    public static class ListBean implements Serializable {

        private String endTime;
        /**
         * Null when absent. An empty list means no goods in this window.
         */
        private List<BeanLimitWelfare.ListBean.InfoBean> info;
        private String startTime;
        /**
         * Read from view_type. A missing key reads as 0.
         */
        @SerializedName("view_type")
        private int viewType;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<BeanLimitWelfare.ListBean.InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<BeanLimitWelfare.ListBean.InfoBean> info) {
            this.info = info;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * All counts and the gold price are ints, so a missing key reads as 0 and cannot be told
         * apart from a real zero.
         */
        public static class InfoBean implements Serializable {

            /**
             * An int code whose values are not interpreted here.
             */
            private int exStatus;
            private String goodsName;
            private int id;
            /**
             * maxExNum and restNum are independent numbers. Nothing here keeps restNum within
             * 0..maxExNum, so a view showing, say, 3 of 5 left relies on the server's values.
             */
            private int maxExNum;
            private int restNum;
            /**
             * An int price such as 100, so comparing it with a balance needs no parsing, unlike
             * the string prices in BeanGoldDial.
             */
            private int useGoldNum;
            private int type;

            public int getExStatus() {
                return exStatus;
            }

            public void setExStatus(int exStatus) {
                this.exStatus = exStatus;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMaxExNum() {
                return maxExNum;
            }

            public void setMaxExNum(int maxExNum) {
                this.maxExNum = maxExNum;
            }

            public int getRestNum() {
                return restNum;
            }

            public void setRestNum(int restNum) {
                this.restNum = restNum;
            }

            public int getUseGoldNum() {
                return useGoldNum;
            }

            public void setUseGoldNum(int useGoldNum) {
                this.useGoldNum = useGoldNum;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
}
    }
}
