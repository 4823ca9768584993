package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/subject/index`: one page of topics, each a row carrying its topic (beanZhuanti) and games.
 */
public class JBeanZhuantiIndex extends JBeanBase implements Serializable {

    /**
     * A bare array of BeanGame rows; null when "data" is absent.
     */
    private List<BeanGame> data;

    public List<BeanGame> getData() {
        return data;
    }

    public void setData(List<BeanGame> data) {
        this.data = data;
    }
}
