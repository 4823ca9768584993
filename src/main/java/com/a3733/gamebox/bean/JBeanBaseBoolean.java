package com.a3733.gamebox.bean;

/**
 * Reply whose data is a plain boolean.
 */
public class JBeanBaseBoolean extends JBeanBase {

    /**
     * A missing or null data reads as false, the same as a false reply.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
