/*
 * Wraps a list of UpBean entries in a nested DataBean under data.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/getFocusUp`.
 */
public class BeanUpLoader extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Uses the top-level BeanUserIndexInfo.UpBean, which has fan and focus counts and user_id,
         * not DataBean.UpBean, which lacks them.
         */
        private List<BeanUserIndexInfo.UpBean> list;

        public List<BeanUserIndexInfo.UpBean> getList() {
            return list;
        }

        public void setList(List<BeanUserIndexInfo.UpBean> list) {
            this.list = list;
        }
    }
}
