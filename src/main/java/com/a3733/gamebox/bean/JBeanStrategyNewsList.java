/*
 * Wraps a DataBean whose only field is a list of BeanIntroduceList.NewList items, the same element
 * type as in JBeanStrategyCpsDetail. Callers go through getData().getList() and must check both
 * steps for null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/main_game/newsList`.
 */
public class JBeanStrategyNewsList extends JBeanBase implements Serializable {

    private JBeanStrategyNewsList.DataBean data;

    public JBeanStrategyNewsList.DataBean getData() {
        return data;
    }

    public void setData(JBeanStrategyNewsList.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<BeanIntroduceList.NewList> list;

        public List<BeanIntroduceList.NewList> getList() {
            return list;
        }

        public void setList(List<BeanIntroduceList.NewList> list) {
            this.list = list;
        }
    }
}
