package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A tab of the gift card page: its title and class id; kept in the database.
 */
public class BeanConfigCardTab implements Serializable {

    private String classId;
    private String title;

    public BeanConfigCardTab() {
    }

    /**
     * Arguments come in the order title, classId, the reverse of the field order here. Do not swap
     * them.
     */
    public BeanConfigCardTab(String title, String classId) {
        this.title = title;
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
