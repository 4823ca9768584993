/*
 * Holds a strategy tag's id and title and a local selected flag that makes it selectable through
 * SelectionHelper.Selectable.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

import selection.SelectionHelper;

/**
 * A strategy tag.
 */
public class BeanStrategyTag implements Serializable, SelectionHelper.Selectable {

    private String id;
    private String title;
    // 本地选中状态，不来自接口
    private transient boolean selected;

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

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
