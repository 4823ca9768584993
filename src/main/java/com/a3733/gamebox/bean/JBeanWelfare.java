/*
 * Models a reply whose data carries a gold string and a list of titled groups, each group holding
 * its own list of BeanStrategyTask. Data and BeanList are sibling nested types, so the group list
 * is reached as getData().getList() and a group's tasks through getList() on that group.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/main_game/welfare`.
 */
public class JBeanWelfare extends JBeanBase implements Serializable {

    private JBeanWelfare.Data data;

    public JBeanWelfare.Data getData() {
        return data;
    }

    public void setData(JBeanWelfare.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Kept as a String, so any arithmetic on it needs parsing by the caller.
         */
        private String gold;
        private List<JBeanWelfare.BeanList> list;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public List<JBeanWelfare.BeanList> getList() {
            return list;
        }

        public void setList(List<JBeanWelfare.BeanList> list) {
            this.list = list;
        }
    }

    public static class BeanList implements Serializable {
    
        private String title;
        private List<BeanStrategyTask> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<BeanStrategyTask> getList() {
            return list;
        }

        public void setList(List<BeanStrategyTask> list) {
            this.list = list;
        }
    }
}
