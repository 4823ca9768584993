/*
 * Holds the exchange list directly in data as a list of BeanLimitWelfare.ListBean, reusing that
 * class's row type instead of declaring its own.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/gold_exchange/exchangeList`.
 */
public class JBeanLimitWelfare extends JBeanBase implements Serializable {

    private List<BeanLimitWelfare.ListBean> data;

    public List<BeanLimitWelfare.ListBean> getData() {
        return data;
    }

    public void setData(List<BeanLimitWelfare.ListBean> data) {
        this.data = data;
    }
}
