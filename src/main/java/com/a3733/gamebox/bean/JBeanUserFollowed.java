/*
 * Carries a list of BeanUser entries in data, typed with the fully qualified java.util.List.
 * getData returns that list, or null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/followed`.
 */
public class JBeanUserFollowed extends JBeanBase implements Serializable {

    private java.util.List<BeanUser> data;

    public java.util.List<BeanUser> getData() {
        return data;
    }

    public void setData(java.util.List<BeanUser> data) {
        this.data = data;
    }
}
