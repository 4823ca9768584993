/*
 * Wraps a DataBean holding an info string and a list of BeanIntroduceList.NewList items. That is
 * the same item type JBeanStrategyNewsList carries, so the two replies' lists share one element
 * type.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope; data holds what its callers read.
 */
public class JBeanStrategyCpsDetail extends JBeanBase implements Serializable {

    private JBeanStrategyCpsDetail.DataBean data;

    public JBeanStrategyCpsDetail.DataBean getData() {
        return data;
    }

    public void setData(JBeanStrategyCpsDetail.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Plain text beside the list, and nothing here links it to any list item.
         */
        private String info;
        private List<BeanIntroduceList.NewList> list;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public List<BeanIntroduceList.NewList> getList() {
            return list;
        }

        public void setList(List<BeanIntroduceList.NewList> list) {
            this.list = list;
        }
    }
}
