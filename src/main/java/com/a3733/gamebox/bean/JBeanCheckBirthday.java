/*
 * Reply whose data holds an isBirth flag as an int and a content string.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/checkBirthday`.
 */
public class JBeanCheckBirthday extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int rather than a boolean, so a reply sending 0 or 1 parses, while true or false
         * would make Gson throw. A missing key leaves it at 0.
         */
        private int isBirth;
        private String content;

        public int getIsBirth() {
            return isBirth;
        }

        public void setIsBirth(int isBirth) {
            this.isBirth = isBirth;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
