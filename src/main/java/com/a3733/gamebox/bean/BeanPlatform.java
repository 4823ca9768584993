package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A platform a xiaohao was played on.
 */
public class BeanPlatform implements Serializable {

    /**
     * Only the name is carried, and it stays null until set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
