/*
 * Gives the news list replies one shape: data holds a DataBean whose list carries BeanNews rows,
 * reached through getData() and then getList(), either of which can be null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/resource/collection`, `api/news/gameNewsList`, `api/news/index`.
 */
public class JBeanNewsList extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<BeanNews> list;

        public List<BeanNews> getList() {
            return list;
        }

        public void setList(List<BeanNews> list) {
            this.list = list;
        }
    }
}
