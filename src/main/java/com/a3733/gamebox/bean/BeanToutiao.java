/*
 * Stores one headline entry: title and subtitle, banner, background and icon images, a target url,
 * and a period held as a long.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A headline entry of the home page and how long it is shown.
 */
public class BeanToutiao implements Serializable {

    private String banner;
    private String bgImg;
    private String icon;
    /**
     * A long, so values past the int range fit; no unit is fixed here, so any code comparing it
     * with a clock must agree on one.
     */
    private long period;
    private String subtitle;
    private String title;
    /**
     * Kept as a raw String; nothing here checks that it is set or that it forms a valid link.
     */
    private String url;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
