package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply envelope; data holds what its callers read.
 */
public class JGameNewGame extends JBeanBase implements Serializable {

    /**
     * data is a plain string. If the reply holds an object or array here, Gson fails the whole
     * parse.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
