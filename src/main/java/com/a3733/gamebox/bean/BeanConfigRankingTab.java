package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A tab of the ranking page: its title and the order it sorts by; also kept in the database.
 */
public class BeanConfigRankingTab implements Serializable {

    /**
     * The field order here does not set the column order. BeanConfigRankingTabDao stores title in
     * column 0 and order in column 1.
     */
    private String order;
    private String title;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
