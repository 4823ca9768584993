/*
 * Reply whose data carries two separate lists of BeanCard: hotData and list.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/card/index`, `api/card/mine`.
 */
public class JBeanCardList extends JBeanBase implements Serializable {

    private JBeanCardList.DataBean data;

    public JBeanCardList.DataBean getData() {
        return data;
    }

    public void setData(JBeanCardList.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each list is null when its own key is missing, independently of the other, so each needs
         * its own check.
         */
        private List<BeanCard> hotData;
        private List<BeanCard> list;

        public List<BeanCard> getHotData() {
            return hotData;
        }

        public void setHotData(List<BeanCard> hotData) {
            this.hotData = hotData;
        }

        public List<BeanCard> getList() {
            return list;
        }

        public void setList(List<BeanCard> list) {
            this.list = list;
        }
    }
}
