package com.a3733.gamebox.bean;

/**
 * Reply whose data is a plain int.
 */
public class JBeanInt extends JBeanBase {

    /**
     * A primitive, so an absent or null data key leaves it at 0, the same as a real 0.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
