/*
 * Nests the ranking tabs, a list of BeanConfigRankingTab, as tabList in a DataBean under data.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/tabUpRanking`.
 */
public class BeanUpRankingTab extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Camel-case tabList, while sibling beans use list or game_list, so each reply's list is
         * read under its own name.
         */
        private List<BeanConfigRankingTab> tabList;

        public List<BeanConfigRankingTab> getTabList() {
            return tabList;
        }

        public void setTabList(List<BeanConfigRankingTab> tabList) {
            this.tabList = tabList;
        }
    }
}
