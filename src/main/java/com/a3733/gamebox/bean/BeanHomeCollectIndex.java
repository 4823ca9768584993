/*
 * Wraps a reply holding collection data. JBeanBase gives the envelope, and DataBean carries one
 * BeanHomeCollect as info plus a list of them.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/collect/getUpCollectInfo`, `api/collect/getUpCollectList`.
 */
public class BeanHomeCollectIndex extends JBeanBase implements Serializable {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * info and list are filled independently, so a reply may set one and leave the other null.
         */
        private BeanHomeCollect info;
        private List<BeanHomeCollect> list;

        public BeanHomeCollect getInfo() {
            return info;
        }

        public void setInfo(BeanHomeCollect info) {
            this.info = info;
        }

        public List<BeanHomeCollect> getList() {
            return list;
        }

        public void setList(List<BeanHomeCollect> list) {
            this.list = list;
        }
    }
}
