package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A function entry of the user page: icon, title, text; it is an action to dispatch.
 */
public class BeanMySelfFunction extends BeanAction implements Serializable {

    /**
     * These fields sit beside what BeanAction holds. All four are strings and null until set.
     */
    private String desc;
    private String icon;
    private String key;
    private String title;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
