/*
 * Wraps one DataBean with two String fields, amount and content, which callers reach through
 * getData().
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/main_game/addGold`.
 */
public class JBeanStrategyAddGold extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Held as text rather than a number, so any sum or comparison needs parsing first. It is
         * null if absent.
         */
        private String amount;
        private String content;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
