/*
 * Decodes a list of rebate entries placed directly in data. Each BeanFanli ties a nested BeanGame
 * to an amount, a sum, a pay date, rebate text, a contact string, an int state, an xhId and a
 * xiaoHaoNickName. Gson fills each field from the JSON key of the same name, except xhId, which is
 * read from xh_id.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/rebate/mine`.
 */
public class JBeanFanli extends JBeanBase implements Serializable {

    private List<BeanFanli> data;

    public List<BeanFanli> getData() {
        return data;
    }

    public void setData(List<BeanFanli> data) {
        this.data = data;
    }

    public static class BeanFanli implements Serializable {

        /**
         * amount is an int while sum is a String, so the two are not interchangeable; a fractional
         * amount such as 12.5 in the JSON fails to convert into this int instead of being rounded.
         */
        private int amount;
        private String contact;
        /**
         * Nested game object that is null when the entry has no game key, so code reading game
         * fields must guard it.
         */
        private BeanGame game;
        private String payDate;
        private String rebateContent;
        /**
         * state is a plain int code whose values are not defined here; it stays 0 when the key is
         * absent.
         */
        private int state;
        private String sum;
        /**
         * The annotation maps the snake_case key xh_id onto this field; renaming the Java field
         * keeps decoding working, while changing the annotation string leaves the field null.
         */
        @SerializedName("xh_id")
        private String xhId;
        private String xiaoHaoNickName;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public BeanGame getGame() {
            return game;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getRebateContent() {
            return rebateContent;
        }

        public void setRebateContent(String rebateContent) {
            this.rebateContent = rebateContent;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getXhId() {
            return xhId;
        }

        public void setXhId(String xhId) {
            this.xhId = xhId;
        }

        public String getXiaoHaoNickName() {
            return xiaoHaoNickName;
        }

        public void setXiaoHaoNickName(String xiaoHaoNickName) {
            this.xiaoHaoNickName = xiaoHaoNickName;
        }
    }
}
