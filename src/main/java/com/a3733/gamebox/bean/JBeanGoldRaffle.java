/*
 * Carries one BeanGoldRaffle object in data; every field of the raffle reply is declared in that
 * class.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/gold_dial/raffle`.
 */
public class JBeanGoldRaffle extends JBeanBase implements Serializable {

    private BeanGoldRaffle data;

    public BeanGoldRaffle getData() {
        return data;
    }

    public void setData(BeanGoldRaffle data) {
        this.data = data;
    }
}
