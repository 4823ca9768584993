/*
 * Holds a titled group of game categories for the home page; the getters and setters only read and
 * write the two fields.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGameCate;
import java.io.Serializable;
import java.util.List;

/**
 * The game categories block of the home page.
 */
public class BeanHomeGameCate implements Serializable {

    /**
     * Null until set, so readers must expect null as well as an empty list.
     */
    private List<BeanGameCate> list;
    private String title;

    public List<BeanGameCate> getList() {
        return list;
    }

    public void setList(List<BeanGameCate> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
