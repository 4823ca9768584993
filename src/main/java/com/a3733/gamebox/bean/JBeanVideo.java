package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope; data holds what its callers read.
 */
public class JBeanVideo extends JBeanBase implements Serializable {

    private List<JBeanVideo.DataBean> data;

    public List<JBeanVideo.DataBean> getData() {
        return data;
    }

    public void setData(List<JBeanVideo.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
