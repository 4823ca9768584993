/*
 * Describes a user through two parallel level sets, experience and pay, each with a level number,
 * name, colour and image, plus avatar and nickname. Gson maps each snake_case key such as
 * exp_level_color onto its camel-case field through @SerializedName; avatar and nickname carry no
 * annotation and keep their own names.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user as shown beside a comment or answer: avatar, nickname and levels.
 */
public class BeanUserInfo implements Serializable {

    private String avatar;
    /**
     * Colours are kept as Strings, so a view has to parse them before use and must handle a null
     * or malformed value there.
     */
    @SerializedName("exp_level_color")
    private String expLevelColor;
    @SerializedName("exp_level_name")
    private String expLevelName;
    private String nickname;
    /**
     * payLevel and expLevel are ints, so a missing key leaves 0, which callers cannot tell apart
     * from a real level 0.
     */
    @SerializedName("pay_level")
    private int payLevel;
    @SerializedName("pay_level_color")
    private String payLevelColor;
    @SerializedName("pay_level_name")
    private String payLevelName;
    /**
     * expLevel sits after the pay fields, out of the exp/pay grouping; Gson matches by name, so
     * field order has no effect on parsing.
     */
    @SerializedName("exp_level")
    private int expLevel;
    @SerializedName("exp_level_img")
    private String expLevelImg;
    @SerializedName("pay_level_img")
    private String payLevelImg;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExpLevelColor() {
        return expLevelColor;
    }

    public void setExpLevelColor(String expLevelColor) {
        this.expLevelColor = expLevelColor;
    }

    public String getExpLevelName() {
        return expLevelName;
    }

    public void setExpLevelName(String expLevelName) {
        this.expLevelName = expLevelName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public String getPayLevelColor() {
        return payLevelColor;
    }

    public void setPayLevelColor(String payLevelColor) {
        this.payLevelColor = payLevelColor;
    }

    public String getPayLevelName() {
        return payLevelName;
    }

    public void setPayLevelName(String payLevelName) {
        this.payLevelName = payLevelName;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public String getExpLevelImg() {
        return expLevelImg;
    }

    public void setExpLevelImg(String expLevelImg) {
        this.expLevelImg = expLevelImg;
    }

    public String getPayLevelImg() {
        return payLevelImg;
    }

    public void setPayLevelImg(String payLevelImg) {
        this.payLevelImg = payLevelImg;
    }
}
