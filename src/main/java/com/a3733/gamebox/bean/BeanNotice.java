package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A notice of a game (its "notices" list): id and title.
 */
public class BeanNotice implements Serializable {

    /**
     * id is a String, not a number. Both fields are null until set.
     */
    private String id;
    private String title;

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
}
