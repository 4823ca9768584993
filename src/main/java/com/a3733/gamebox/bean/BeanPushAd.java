/*
 * Holds one pushed ad or jump target as plain fields with getters and setters and no logic.
 * BeanPushAdDao writes and reads its stored fields in a fixed column order, id first and
 * isFullScreen last.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A pushed ad or jump target (splash ad, banner, coupon action): where it leads by tuiType and
 * tuiTypeId/url. The splash ad is kept in the database (game is not stored).
 */
public class BeanPushAd implements Serializable {

    private BeanGame game;
    private String id;
    private String tuiType;
    private String tuiTypeId;
    private String url;
    private String desc;
    private String title;
    /**
     * displayTime is a primitive long, so it always has a value; the DAO stores it in a NOT NULL
     * column, and an unset one is saved as 0.
     */
    private long displayTime;
    /**
     * The accessors are named getIsFullScreen and setIsFullScreen, and BeanPushAdDao calls them by
     * those names; the DAO stores the flag as 1 or 0.
     */
    private boolean isFullScreen;
    private String imgUrl;

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTuiType() {
        return tuiType;
    }

    public void setTuiType(String tuiType) {
        this.tuiType = tuiType;
    }

    public String getTuiTypeId() {
        return tuiTypeId;
    }

    public void setTuiTypeId(String tuiTypeId) {
        this.tuiTypeId = tuiTypeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
