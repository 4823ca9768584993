/*
 * Reply whose data holds listV2, a list of groups in which each group is itself a list of
 * BeanMySelfFunction entries.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/myModularV2`.
 */
public class JBeanActionList extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The outer index picks a group and the inner index picks an entry within it. Either level
         * can be null if it is absent from the JSON.
         */
        private List<List<BeanMySelfFunction>> listV2;

        public List<List<BeanMySelfFunction>> getListV2() {
            return listV2;
        }

        public void setListV2(List<List<BeanMySelfFunction>> listV2) {
            this.listV2 = listV2;
        }
    }
}
