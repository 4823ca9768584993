/*
 * Carries one BeanUser in data, shared by several user endpoints. getData returns null until it is
 * set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/login`, `api/user/register`, `api/user/changeAvatar` and others.
 */
public class JBeanUser extends JBeanBase implements Serializable {

    private BeanUser data;

    public BeanUser getData() {
        return data;
    }

    public void setData(BeanUser data) {
        this.data = data;
    }
}
