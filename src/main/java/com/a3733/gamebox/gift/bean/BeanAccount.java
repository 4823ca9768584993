package com.a3733.gamebox.gift.bean;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of the free gift account of a game: data.info holds the account and password.
 */
public class BeanAccount extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The account data.
     */
    public static class DataBean implements Serializable {

        /**
         * Null when the reply has no info key; check before reading the account.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }
    }

    /**
     * An account and its password.
     */
    public static class InfoBean implements Serializable {

        private String account;
        /**
         * Serializing this object writes the password along with the account.
         */
        private String password;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
