/*
 * Holds one entry of the user's message list (title, short text, picture, link and time) as plain
 * fields with getters and setters and no logic.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A message of the user message list.
 */
public class BeanNewsMessage implements Serializable {

    /**
     * newstime is a long kept as given; the class applies no time unit or formatting to it.
     */
    private long newstime;
    private String smalltext;
    private String title;
    private String titlepic;
    private String titleurl;

    public long getNewstime() {
        return newstime;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public String getSmalltext() {
        return smalltext;
    }

    public void setSmalltext(String smalltext) {
        this.smalltext = smalltext;
    }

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

    public String getTitleurl() {
        return titleurl;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }
}
