package com.a3733.gamebox.bean;

/**
 * Reply whose data is a plain string (for example an uploaded file's url).
 */
public class JBeanBaseString extends JBeanBase {

    /**
     * Null when the reply has no data. It is stored as sent, with no trimming or checks.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
