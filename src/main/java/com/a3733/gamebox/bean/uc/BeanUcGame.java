/*
 * Holds a reply whose data field arrives as one raw string rather than an object; any further
 * parsing of it is left to the caller.
 */
package com.a3733.gamebox.bean.uc;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of `http://interface.9game.cn/datasync/getdata`.
 */
public class BeanUcGame extends JBeanBase implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
