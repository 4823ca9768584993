/*
 * Models a list reply whose data holds list, each entry a record with its BeanGame, id, nickname,
 * pay sum, recycle gold, two redeem prices, a status code and an update time. Gson reads paySum
 * and updateTime from pay_sum and update_time, and the rest by field name. The money values here
 * are floats.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of `api/xiaohao/myRecycleList`.
 */
public class JBeanXiaoHaoMyRecycle extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Written with the full java.util.List name because List is not imported; null when
         * absent.
         */
        private java.util.List<XiaoHaoRecycleRecordBean> list;

        public java.util.List<XiaoHaoRecycleRecordBean> getList() {
            return list;
        }

        public void setList(java.util.List<XiaoHaoRecycleRecordBean> list) {
            this.list = list;
        }


        public static class XiaoHaoRecycleRecordBean implements Serializable {

            /**
             * Null when the entry has no game object, so check it before reading.
             */
            private BeanGame game;
            private int id;
            private String nickname;
            /**
             * A float keeps about seven significant digits, so 12345678.9 in the reply is held as
             * 12345679.0, and small sums such as 0.1 are also inexact.
             */
            @SerializedName("pay_sum")
            private float paySum;
            /**
             * An int, unlike the float prices beside it; a fractional value fails the parse.
             */
            private int recycleGold;
            private float redeemPrice;
            /**
             * A float even though recycleGold is an int, so it may hold a fraction.
             */
            private float redeemPriceGold;
            private int status;
            /**
             * A long read from update_time; a missing key leaves 0.
             */
            @SerializedName("update_time")
            private long updateTime;

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public float getPaySum() {
                return paySum;
            }

            public void setPaySum(float paySum) {
                this.paySum = paySum;
            }

            public int getRecycleGold() {
                return recycleGold;
            }

            public void setRecycleGold(int recycleGold) {
                this.recycleGold = recycleGold;
            }

            public float getRedeemPrice() {
                return redeemPrice;
            }

            public void setRedeemPrice(float redeemPrice) {
                this.redeemPrice = redeemPrice;
            }

            public float getRedeemPriceGold() {
                return redeemPriceGold;
            }

            public void setRedeemPriceGold(float redeemPriceGold) {
                this.redeemPriceGold = redeemPriceGold;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
