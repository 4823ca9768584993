/*
 * Groups a numeric status code with text, colour and image strings; BeanXiaoHaoOrder and
 * BeanXiaoHaoTrade each hold one as statusInfo beside their own int status.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * The status of a trade with its text.
 */
public class BeanStatus implements Serializable {

    private int codeX;
    /**
     * Colour is kept as a String, unlike BeanStyleData's int color, so it has to be parsed before
     * use as a colour value.
     */
    private String color;
    private String image;
    private String str;

    public int getCodeX() {
        return codeX;
    }

    public void setCodeX(int codeX) {
        this.codeX = codeX;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
