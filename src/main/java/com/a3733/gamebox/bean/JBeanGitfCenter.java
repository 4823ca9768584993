/*
 * Decodes a card list whose entries are BeanGame objects, reached through data and then
 * DataBean.list.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/card/cardList`.
 */
public class JBeanGitfCenter extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each item is typed as BeanGame, so only the fields BeanGame declares are kept from each
         * entry.
         */
        private List<BeanGame> list;

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }
    }
}
