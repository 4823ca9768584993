package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A hot search word from the app config, kept locally.
 */
public class BeanConfigHotSearch implements Serializable {

    /**
     * The only field. It fills the single TITLE column of BeanConfigHotSearchDao.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
