/*
 * Reply whose data wraps one list of BeanBargain entries; that list is null when the reply omits
 * it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/bargainList`.
 */
public class JBeanBargain extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<BeanBargain> list;

        public List<BeanBargain> getList() {
            return list;
        }

        public void setList(List<BeanBargain> list) {
            this.list = list;
        }
    }
}
