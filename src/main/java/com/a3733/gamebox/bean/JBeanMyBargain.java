/*
 * Wraps the bargain rows one level down: data is a DataBean whose list holds BeanMyBargain
 * entries.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/myBargain`.
 */
public class JBeanMyBargain extends JBeanBase implements Serializable {

    private JBeanMyBargain.DataBean data;

    public JBeanMyBargain.DataBean getData() {
        return data;
    }

    public void setData(JBeanMyBargain.DataBean data) {
        this.data = data;
    }

    /**
     * Kept Serializable so the enclosing reply stays serializable as a whole; list is null, not
     * empty, until set.
     */
    public static class DataBean implements Serializable {

        private List<BeanMyBargain> list;

        public List<BeanMyBargain> getList() {
            return list;
        }

        public void setList(List<BeanMyBargain> list) {
            this.list = list;
        }
    }
}
