/*
 * Carries a single String in data, with a plain getter and setter, and it is null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/cancelTip`.
 */
public class JBeanUserCancelTips extends JBeanBase implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
