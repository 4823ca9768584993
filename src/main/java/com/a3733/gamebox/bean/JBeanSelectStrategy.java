/*
 * Nests the payload one level deep: data holds a Data object whose list carries the BeanStrategy
 * entries. Callers go through getData().getList() and must check both steps for null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/main_game/index`.
 */
public class JBeanSelectStrategy extends JBeanBase implements Serializable {

    private JBeanSelectStrategy.Data data;

    public JBeanSelectStrategy.Data getData() {
        return data;
    }

    public void setData(JBeanSelectStrategy.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private List<BeanStrategy> list;

        public List<BeanStrategy> getList() {
            return list;
        }

        public void setList(List<BeanStrategy> list) {
            this.list = list;
        }
    }
}
