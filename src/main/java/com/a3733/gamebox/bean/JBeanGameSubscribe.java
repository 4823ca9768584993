/*
 * Decodes the result of a subscribe request as a DataBean holding an int wxstatus code and a
 * wxinfo string.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/game/subscribe`.
 */
public class JBeanGameSubscribe extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * wxstatus falls back to 0 and wxinfo to null when absent, so code reading wxinfo must
         * null-check it.
         */
        private int wxstatus;
        private String wxinfo;

        public int getWxstatus() {
            return wxstatus;
        }

        public void setWxstatus(int wxstatus) {
            this.wxstatus = wxstatus;
        }

        public String getWxinfo() {
            return wxinfo;
        }

        public void setWxinfo(String wxinfo) {
            this.wxinfo = wxinfo;
        }
    }
}
