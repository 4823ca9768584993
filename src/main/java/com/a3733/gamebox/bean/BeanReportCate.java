/*
 * Holds one report reason, id and title, plus a checked flag, through plain getters and setters.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A report reason.
 */
public class BeanReportCate implements Serializable {

    private String id;
    private String title;
    /**
     * checked starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
