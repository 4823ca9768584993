/*
 * Carries one BeanGoldWon object in data, adding nothing beyond the envelope inherited from
 * JBeanBase.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/gold_dial/myWonList`.
 */
public class JBeanGoldWon extends JBeanBase implements Serializable {

    private BeanGoldWon data;

    public BeanGoldWon getData() {
        return data;
    }

    public void setData(BeanGoldWon data) {
        this.data = data;
    }
}
