/*
 * Holds one H5 game entry as Gson reads it: four strings with plain accessors, made Serializable.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * An H5 game entry.
 */
public class BeanH5Game implements Serializable {

    private String title;
    private String titlepic;
    private String brief;
    /**
     * A raw string, and nothing here checks that it is a valid url.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
