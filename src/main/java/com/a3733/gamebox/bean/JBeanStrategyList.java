/*
 * Wraps a DataBean whose list holds StrategyBean entries, each with newsdate, onclick, pic and
 * title strings and a long id. StrategyBean is declared here but also serves as the element type
 * of JBeanStrategyDetail's list, so its fields shape both replies.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/info_package/infoList / api/info_package/newsList`.
 */
public class JBeanStrategyList extends JBeanBase implements Serializable {

    private JBeanStrategyList.DataBean data;

    public JBeanStrategyList.DataBean getData() {
        return data;
    }

    public void setData(JBeanStrategyList.DataBean data) {
        this.data = data;
    }

    public static class StrategyBean implements Serializable {

        /**
         * Kept as a String, so this class does no date parsing or ordering.
         */
        private String newsdate;
        private String onclick;
        private String pic;
        private String title;
        /**
         * A primitive long, so a missing id reads 0. Code that treats 0 as a valid id cannot tell
         * it apart from an absent one.
         */
        private long id;

        public String getNewsdate() {
            return newsdate;
        }

        public void setNewsdate(String newsdate) {
            this.newsdate = newsdate;
        }

        public String getOnclick() {
            return onclick;
        }

        public void setOnclick(String onclick) {
            this.onclick = onclick;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
}

    public static class DataBean implements Serializable {

        private List<JBeanStrategyList.StrategyBean> list;

        public List<JBeanStrategyList.StrategyBean> getList() {
            return list;
        }

        public void setList(List<JBeanStrategyList.StrategyBean> list) {
            this.list = list;
        }
    }
}
