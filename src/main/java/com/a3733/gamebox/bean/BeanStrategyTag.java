package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A strategy tag.
 */
public class BeanStrategyTag implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
