/*
 * Wraps a single dynamic entry in data, reusing the nested
 * JBeandDynamic.DataBean.Dynamic2SquareBean type rather than a type of its own.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/dynamic/detail`.
 */
public class BeanSquareDetailHeads extends JBeanBase implements Serializable {

    private JBeandDynamic.DataBean.Dynamic2SquareBean data;

    public JBeandDynamic.DataBean.Dynamic2SquareBean getData() {
        return data;
    }

    public void setData(JBeandDynamic.DataBean.Dynamic2SquareBean data) {
        this.data = data;
    }
}
