/*
 * Holds the parsed gift home reply: data wraps a list of BeanCommon blocks in the order the server
 * sends them.
 */
package com.a3733.gamebox.gift.bean;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the gift home page: its blocks, shown by type.
 */
public class BeanGiftHomeIndex extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The home blocks.
     */
    public static class DataBean implements Serializable {

        /**
         * Null when the reply has no list; the getter returns the stored list itself.
         */
        private List<BeanCommon> list;

        public List<BeanCommon> getList() {
            return list;
        }

        public void setList(List<BeanCommon> list) {
            this.list = list;
        }
    }
}
