/*
 * Holds a single BeanNews in data for the article read reply; null when the reply has no data.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/news/read`.
 */
public class JBeanNewsDetail extends JBeanBase implements Serializable {

    private BeanNews data;

    public BeanNews getData() {
        return data;
    }

    public void setData(BeanNews data) {
        this.data = data;
    }
}
