/*
 * Carries one BeanGoldDial object in data, so the dial's structure is defined entirely by that
 * class.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/gold_dial/goldDialList`.
 */
public class JBeanGoldDial extends JBeanBase implements Serializable {

    private BeanGoldDial data;

    public BeanGoldDial getData() {
        return data;
    }

    public void setData(BeanGoldDial data) {
        this.data = data;
    }
}
