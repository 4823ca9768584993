/*
 * Wraps a DataBean with an expireTime and two amounts, money and reachMoney, reached through
 * getData().
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/zhuanyou/zydExchange`.
 */
public class JBeanTransFormExChange extends JBeanBase implements Serializable {

    private JBeanTransFormExChange.DataBean data;

    public JBeanTransFormExChange.DataBean getData() {
        return data;
    }

    public void setData(JBeanTransFormExChange.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive long, so an absent value reads 0. This class fixes no unit, so callers must
         * match what the reply sends.
         */
        private long expireTime;
        /**
         * Both amounts are Strings, so comparing money with reachMoney needs parsing first.
         * Compared as Strings, "10" would rank below "9".
         */
        private String money;
        private String reachMoney;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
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
    }
}
