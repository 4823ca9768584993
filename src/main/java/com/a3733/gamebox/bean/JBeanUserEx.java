/*
 * Carries one BeanUserEx in data for both endpoints through a plain getter and setter, and it is
 * null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/changeInfoEx`, `api/user/infoEx`.
 */
public class JBeanUserEx extends JBeanBase implements Serializable {

    private BeanUserEx data;

    public BeanUserEx getData() {
        return data;
    }

    public void setData(BeanUserEx data) {
        this.data = data;
    }
}
