/*
 * Wraps a DataBean whose list holds BeanUpCateItem entries, each an id and title pair of Strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/getUpCate`.
 */
public class JBeanUpCate extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared directly in JBeanUpCate rather than inside DataBean, so other code names it
     * JBeanUpCate.BeanUpCateItem.
     */
    public static class BeanUpCateItem implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Null until set. getList returns this list itself, so edits made through it change the
         * bean.
         */
        private List<JBeanUpCate.BeanUpCateItem> list;

        public List<JBeanUpCate.BeanUpCateItem> getList() {
            return list;
        }

        public void setList(List<JBeanUpCate.BeanUpCateItem> list) {
            this.list = list;
        }
    }
}
