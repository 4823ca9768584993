/*
 * Carries a plain list of BeanIdTitle entries in data. getData returns that list object itself, or
 * null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/cateForTrade`.
 */
public class JBeanTradeCate extends JBeanBase implements Serializable {

    private List<BeanIdTitle> data;

    public List<BeanIdTitle> getData() {
        return data;
    }

    public void setData(List<BeanIdTitle> data) {
        this.data = data;
    }
}
