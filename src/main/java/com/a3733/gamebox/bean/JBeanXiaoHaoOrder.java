/*
 * Models a list reply whose data holds a list of BeanXiaoHaoOrder, one shape for both order-list
 * endpoints, with no logic beyond accessors.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/myOrderList`, `api/xiaohao/myOrderListJL`.
 */
public class JBeanXiaoHaoOrder extends JBeanBase implements Serializable {

    private JBeanXiaoHaoOrder.DataBean data;

    public JBeanXiaoHaoOrder.DataBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoOrder.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when absent; the getter returns this list itself.
         */
        private List<BeanXiaoHaoOrder> list;

        public List<BeanXiaoHaoOrder> getList() {
            return list;
        }

        public void setList(List<BeanXiaoHaoOrder> list) {
            this.list = list;
        }
    }
}
