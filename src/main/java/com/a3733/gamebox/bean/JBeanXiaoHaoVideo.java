/*
 * Models a reply whose data holds one list of BeanXiaoHaoVideo entries, with accessors only and no
 * checks.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/getXiaoHaoVideo`.
 */
public class JBeanXiaoHaoVideo extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null if never set; the getter returns this list itself, so changes made through it show
         * in the bean.
         */
        private List<BeanXiaoHaoVideo> list;

        public List<BeanXiaoHaoVideo> getList() {
            return list;
        }

        public void setList(List<BeanXiaoHaoVideo> list) {
            this.list = list;
        }
    }
}
