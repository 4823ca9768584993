/*
 * Wraps a DataBean with two parts. info is a StrategyDetail holding one item's title, content and
 * newstime, and list holds entries of JBeanStrategyList.StrategyBean. Because that type is reused,
 * a change to StrategyBean also changes what this reply can hold.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/info_package/infoDetail / api/info_package/newsDetail`.
 */
public class JBeanStrategyDetail extends JBeanBase implements Serializable {

    private JBeanStrategyDetail.DataBean data;

    public JBeanStrategyDetail.DataBean getData() {
        return data;
    }

    public void setData(JBeanStrategyDetail.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private JBeanStrategyDetail.StrategyDetail info;
        /**
         * These entries share their type with the list reply, so items here can be passed to code
         * written for JBeanStrategyList entries.
         */
        private List<JBeanStrategyList.StrategyBean> list;

        public JBeanStrategyDetail.StrategyDetail getInfo() {
            return info;
        }

        public void setInfo(JBeanStrategyDetail.StrategyDetail info) {
            this.info = info;
        }

        public List<JBeanStrategyList.StrategyBean> getList() {
            return list;
        }

        public void setList(List<JBeanStrategyList.StrategyBean> list) {
            this.list = list;
        }
    }

    public static class StrategyDetail implements Serializable {

        private String content;
        /**
         * A primitive long, so when it is absent it reads 0, while title and content read null.
         */
        private long newstime;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getNewstime() {
            return newstime;
        }

        public void setNewstime(long newstime) {
            this.newstime = newstime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
