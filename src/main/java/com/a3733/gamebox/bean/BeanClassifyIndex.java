/*
 * Serializable bean of three strings with getters and setters and no checks.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * An entry of the classify index: title, class id and category id.
 */
public class BeanClassifyIndex implements Serializable {

    private String cateID;
    private String classId;
    private String title;

    /**
     * Leaves every field null, for code that fills beans through setters or by reflection.
     */
    public BeanClassifyIndex() {
    }

    /**
     * Sets title and class id only; cateID stays null until its setter is called.
     */
    public BeanClassifyIndex(String title, String classId) {
        this.title = title;
        this.classId = classId;
    }

    public String getCateID() {
        return cateID;
    }

    public void setCateID(String cateID) {
        this.cateID = cateID;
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
