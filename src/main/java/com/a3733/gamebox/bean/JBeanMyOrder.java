/*
 * Maps the order list reply to a list of BeanMyOrderList rows held straight in data. Each row is a
 * flat bean of money strings, integer flags and times. Nothing here derives or checks a value, so
 * callers interpret them. Two fields carry @SerializedName, so Gson reads and writes them under
 * the fixed keys game_id and update_time, while the rest use whatever key the Gson instance maps
 * from the field name.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/order/index`.
 */
public class JBeanMyOrder extends JBeanBase implements Serializable {

    /**
     * Null when the reply has no data; an empty JSON array gives an empty list instead.
     */
    private List<BeanMyOrderList> data;

    public List<BeanMyOrderList> getData() {
        return data;
    }

    public void setData(List<BeanMyOrderList> data) {
        this.data = data;
    }

    public static class BeanMyOrderList implements Serializable {

        /**
         * Money values such as amount, discountPrice, originalPrice and refundAmount are Strings,
         * so comparing or adding them needs parsing; for example "10.00" and "10" are unequal as
         * strings though equal as numbers.
         */
        private String amount;
        /**
         * closed, refundStatus and status are primitive ints, so a key missing from the reply
         * reads as 0 and cannot be told apart from an explicit 0.
         */
        private int closed;
        private long createTime;
        private String discountPrice;
        /**
         * Without this annotation Gson would look for the key it derives from the name gameId
         * under its naming policy; the Java field can be renamed safely while the annotation
         * stays.
         */
        @SerializedName("game_id")
        private String gameId;
        private String orderId;
        private String originalPrice;
        /**
         * payTime is an int while createTime and updateTime are longs, so it holds only values
         * within the int range.
         */
        private int payTime;
        private String payUrl;
        private String payway;
        private String refundAmount;
        private int refundStatus;
        private int status;
        private String subtitle;
        private String title;
        private String titlepic;
        /**
         * Pinned to its snake_case key like game_id; createTime has no annotation and so follows
         * the Gson instance's naming policy instead.
         */
        @SerializedName("update_time")
        private long updateTime;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getClosed() {
            return closed;
        }

        public void setClosed(int closed) {
            this.closed = closed;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPayTime() {
            return payTime;
        }

        public void setPayTime(int payTime) {
            this.payTime = payTime;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getPayway() {
            return payway;
        }

        public void setPayway(String payway) {
            this.payway = payway;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
