package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/subject/items`: one page of the games of a topic.
 */
public class JBeanZhuantiContent extends JBeanBase implements Serializable {

    /**
     * A bare array under "data"; null when the key is absent.
     */
    private List<BeanGame> data;

    public List<BeanGame> getData() {
        return data;
    }

    public void setData(List<BeanGame> data) {
        this.data = data;
    }
}
