/*
 * Carries a list of category entries, each a DataBean that pairs an id with a title, both as
 * Strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/info_package/cate`.
 */
public class JBeanStrategyCate extends JBeanBase implements Serializable {

    /**
     * Null until set. getData returns this list itself, not a copy.
     */
    private List<JBeanStrategyCate.DataBean> data;

    public List<JBeanStrategyCate.DataBean> getData() {
        return data;
    }

    public void setData(List<JBeanStrategyCate.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String, so ids compare with equals rather than ==.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
