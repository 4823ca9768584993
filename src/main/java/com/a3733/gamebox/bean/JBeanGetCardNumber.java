/*
 * Places a single BeanCard object directly in data, with no list or wrapper around it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/card/get`.
 */
public class JBeanGetCardNumber extends JBeanBase implements Serializable {

    private BeanCard data;

    public BeanCard getData() {
        return data;
    }

    public void setData(BeanCard data) {
        this.data = data;
    }
}
