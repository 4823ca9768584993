/*
 * Carries the reply's data as a list of BeanReportCate entries. getData returns that same list, or
 * null when unset.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/common/reportCate`.
 */
public class JBeanReportCate extends JBeanBase implements Serializable {

    private List<BeanReportCate> data;

    public List<BeanReportCate> getData() {
        return data;
    }

    public void setData(List<BeanReportCate> data) {
        this.data = data;
    }
}
