/*
 * Holds a strategy item's id, title and icon, plus a selected flag that it exposes through
 * SelectionHelper.Selectable, so a picker can set and read the choice on the item itself.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

import selection.SelectionHelper;

/**
 * A strategy (guide) item; it can be selected in the strategy picker.
 */
public class BeanStrategy implements Serializable, SelectionHelper.Selectable {

    private String icon;
    private String id;
    private String title;
    /**
     * Not transient, unlike the flag in BeanStrategyTag, so Java serialization keeps the selection
     * in copies; a new instance starts with false.
     */
    private boolean selected;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
