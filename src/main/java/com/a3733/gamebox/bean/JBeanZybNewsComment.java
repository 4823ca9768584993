package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `…/getBoxNewsComment`.
 */
public class JBeanZybNewsComment extends JBeanBase implements Serializable {

    private List<JBeanZybNewsComment.DataBeanX> data;

    public List<JBeanZybNewsComment.DataBeanX> getData() {
        return data;
    }

    public void setData(List<JBeanZybNewsComment.DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {
    }
}
