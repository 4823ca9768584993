/*
 * Holds one game category as Gson reads it, with plain accessors and Serializable support. It is
 * the element type of cate_list in BeanGameLibraryIndex.DataBean.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A game category: id, title, type and colour.
 */
public class BeanGameCate implements Serializable {

    /**
     * Mapped from bg_color and kept as a raw string. Turning it into a colour is left to whoever
     * reads it.
     */
    @SerializedName("bg_color")
    private String bgColor;
    private String id;
    private String title;
    /**
     * An int code. A missing key leaves it 0.
     */
    private int type;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
