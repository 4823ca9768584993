/*
 * Gson-mapped, serializable model of one clickable action item: an action code plus the URL, extra
 * id, icon, text, background and layout values used to show it. The no-argument constructor serves
 * Gson, and three convenience constructors each fill a different subset of fields for items built
 * in code.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because BeanCommon, which is itself Serializable, holds lists of these; any new
 * field must be serializable too or serializing a BeanCommon fails.
 */
public class BeanAction implements Serializable {
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("web_url")
    private String webUrl;
    /**
     * Primitive, so an item whose JSON lacks action_code reads as 0.
     */
    @SerializedName("action_code")
    private int actionCode;
    @SerializedName("extra_id")
    private String extraId;
    @SerializedName("text1")
    private String text1;
    @SerializedName("bg_img_url")
    private String bgImgUrl;
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("update_time")
    private long updateTime;
    @SerializedName("heji_id")
    private String hejiId;
    @SerializedName("pop_type")
    private int popType;
    /**
     * Defaults to 2.7 for JSON without a scale key and for the no-argument, three- and
     * four-argument constructors; only the five-argument constructor or setScale changes it in
     * code.
     */
    @SerializedName("scale")
    private double scale = 2.7D;
    @SerializedName("style")
    private int style;

    public BeanAction() {
    }

    /**
     * Leaves extraId, text1 and the background fields null, and style and popType at 0.
     */
    public BeanAction(int actionCode, String webUrl, String iconUrl) {
        this.actionCode = actionCode;
        this.webUrl = webUrl;
        this.iconUrl = iconUrl;
    }

    /**
     * Note the parameter order: the icon comes before text and colour, unlike the three-argument
     * form where webUrl precedes iconUrl.
     */
    public BeanAction(int actionCode, String iconUrl, String text1, String bgColor) {
        this.actionCode = actionCode;
        this.iconUrl = iconUrl;
        this.text1 = text1;
        this.bgColor = bgColor;
    }
    public BeanAction(int actionCode, String extraId, String iconUrl, String text1, double scale) {
        this.actionCode = actionCode;
        this.extraId = extraId;
        this.iconUrl = iconUrl;
        this.text1 = text1;
        this.scale = scale;
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getHejiId() {
        return hejiId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPopType() {
        return popType;
    }

    public double getScale() {
        return scale;
    }

    public int getStyle() {
        return style;
    }

    public String getText1() {
        return text1;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setHejiId(String hejiId) {
        this.hejiId = hejiId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
