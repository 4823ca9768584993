/*
 * Reply that reuses JBeandDynamic's DataBean as its data type, so both replies are read into the
 * same shape.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/dynamic/find`.
 */
public class JBeanAttention extends JBeanBase implements Serializable {

    private JBeandDynamic.DataBean data;

    public JBeandDynamic.DataBean getData() {
        return data;
    }

    public void setData(JBeandDynamic.DataBean data) {
        this.data = data;
    }
}
