package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A row of the strategy detail list: the header or one child list.
 */
public class BeanStrategyDetailMultiple implements Serializable {

    /**
     * A row fills info for the header or list for a child, so either one may be null.
     */
    private String info;
    private BeanIntroduceList.NewList list;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public BeanIntroduceList.NewList getList() {
        return list;
    }

    public void setList(BeanIntroduceList.NewList list) {
        this.list = list;
    }
}
