/*
 * Carries one BeanReceiveWelfare object in data through a plain getter and setter, and it is null
 * until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/gold_exchange/raffle`.
 */
public class JBeanReceiveWelfare extends JBeanBase implements Serializable {

    private BeanReceiveWelfare data;

    public BeanReceiveWelfare getData() {
        return data;
    }

    public void setData(BeanReceiveWelfare data) {
        this.data = data;
    }
}
