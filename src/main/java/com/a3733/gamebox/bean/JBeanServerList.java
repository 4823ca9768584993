/*
 * Carries a plain list of BeanServer entries in data, shared by both endpoints. getData returns
 * that list itself, or null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/server/index`, `api/server/myList`.
 */
public class JBeanServerList extends JBeanBase implements Serializable {

    private List<BeanServer> data;

    public List<BeanServer> getData() {
        return data;
    }

    public void setData(List<BeanServer> data) {
        this.data = data;
    }
}
