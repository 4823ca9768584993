/*
 * Carries the display data of the game on a strategy page: banner and icon images, title, type,
 * and two string lists for tags and more pictures.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The game of a strategy page.
 */
public class BeanStrategyGame implements Serializable {

    private String banner;
    private String icon;
    /**
     * Null until set; the getter returns the field as it is, so callers check it before iterating.
     */
    private List<String> tag;
    private String title;
    private String type;
    private List<String> morepic;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getMorepic() {
        // Returns the held list itself, not a copy, so changes made to the returned list show in
        // this object.
        return morepic;
    }

    public void setMorepic(List<String> morepic) {
        this.morepic = morepic;
    }
}
