/*
 * Pairs a list of BeanNewsMessage rows with a hotList value inside one DataBean under data, so
 * both message replies share a type.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/news/hotList`, `api/news/message`.
 */
public class JBeanNewsMessage extends JBeanBase implements Serializable {

    private JBeanNewsMessage.DataBean data;

    public JBeanNewsMessage.DataBean getData() {
        return data;
    }

    public void setData(JBeanNewsMessage.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * hotList is a plain String here, not a list, so any structure inside it is left to the
         * caller to parse.
         */
        private String hotList;
        private List<BeanNewsMessage> list;

        public String getHotList() {
            return hotList;
        }

        public void setHotList(String hotList) {
            this.hotList = hotList;
        }

        public List<BeanNewsMessage> getList() {
            return list;
        }

        public void setList(List<BeanNewsMessage> list) {
            this.list = list;
        }
    }
}
