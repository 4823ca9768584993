/*
 * Holds the rebate rows directly as a list of BeanMyFanli in data, with no wrapper object; null
 * when unset.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/rebate/getList`.
 */
public class JBeanMyFanli extends JBeanBase implements Serializable {

    private List<BeanMyFanli> data;

    public List<BeanMyFanli> getData() {
        return data;
    }

    public void setData(List<BeanMyFanli> data) {
        this.data = data;
    }
}
