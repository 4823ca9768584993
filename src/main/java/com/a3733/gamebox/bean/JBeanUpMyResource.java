package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/getSelfUpGame`.
 */
public class JBeanUpMyResource extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<JBeanUpMyResource.DataBean.BeanResource> list;

        public List<JBeanUpMyResource.DataBean.BeanResource> getList() {
            return list;
        }

        public void setList(List<JBeanUpMyResource.DataBean.BeanResource> list) {
            this.list = list;
        }

        public static class BeanResource implements Serializable {
        }
    }
}
