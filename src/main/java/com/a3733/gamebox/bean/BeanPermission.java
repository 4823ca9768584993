package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A permission the app asks for, with its reason.
 */
public class BeanPermission implements Serializable {

    /**
     * Both fields are null until set, so a permission may come without its reason.
     */
    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
