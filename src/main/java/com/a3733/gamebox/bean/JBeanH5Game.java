/*
 * Decodes a list of BeanH5Game entries reached through data and then DataBean.list, where each
 * level can be null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/h5Games`.
 */
public class JBeanH5Game extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<BeanH5Game> list;

        public List<BeanH5Game> getList() {
            return list;
        }

        public void setList(List<BeanH5Game> list) {
            this.list = list;
        }
    }
}
