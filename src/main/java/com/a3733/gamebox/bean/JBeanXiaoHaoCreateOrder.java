/*
 * Models an order-creation reply whose data is a single OrderBean with member and order ids, a pay
 * URL string, an ss_id value and a BeanTradeSnapShot. It only carries values and builds or checks
 * nothing.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply of `api/xiaohao/createOrder`, `api/xiaohao/createOrderJL`.
 */
public class JBeanXiaoHaoCreateOrder extends JBeanBase implements Serializable {

    /**
     * Null when the reply has no data, so callers should check it before reading the order.
     */
    private JBeanXiaoHaoCreateOrder.OrderBean data;

    public JBeanXiaoHaoCreateOrder.OrderBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoCreateOrder.OrderBean data) {
        this.data = data;
    }

    public static class OrderBean implements Serializable {

        private int memId;
        /**
         * An int; an id past 2147483647 in the reply fails the parse rather than wrapping.
         */
        private int orderId;
        private String payUrl;
        /**
         * Gson fills this from ss_id; a missing key leaves 0.
         */
        @SerializedName("ss_id")
        private int ssId;
        private BeanTradeSnapShot tradeSnapshot;

        public int getMemId() {
            return memId;
        }

        public void setMemId(int memId) {
            this.memId = memId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public int getSsId() {
            return ssId;
        }

        public void setSsId(int ssId) {
            this.ssId = ssId;
        }

        public BeanTradeSnapShot getTradeSnapshot() {
            return tradeSnapshot;
        }

        public void setTradeSnapshot(BeanTradeSnapShot tradeSnapshot) {
            this.tradeSnapshot = tradeSnapshot;
        }
    }
}
