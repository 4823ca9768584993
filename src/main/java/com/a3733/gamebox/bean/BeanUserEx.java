/*
 * Holds a user's profile extras: real-name auth data (auth message and status, real name, id card,
 * card images), birthday, sex, QQ and two hint strings. Only auth_status is renamed, through
 * @SerializedName, into authStatus.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Extra user info besides BeanUser: real-name auth, birthday, sex, QQ and hints.
 */
public class BeanUserEx implements Serializable {

    private String authMsg;
    /**
     * The key auth_status lands here; a new field whose key differs from its Java name needs the
     * same annotation.
     */
    @SerializedName("auth_status")
    private int authStatus;
    private String birthday;
    /**
     * Null until set, and the getter returns the stored list itself rather than a copy.
     */
    private List<String> cardImgList;
    private String hint1;
    private String hint2;
    private String idCard;
    private String qq;
    private String realName;
    /**
     * sex and authStatus are ints whose codes are not defined here, and an unset value reads 0.
     */
    private int sex;

    public String getAuthMsg() {
        return authMsg;
    }

    public void setAuthMsg(String authMsg) {
        this.authMsg = authMsg;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public List<String> getCardImgList() {
        return cardImgList;
    }

    public void setCardImgList(List<String> cardImgList) {
        this.cardImgList = cardImgList;
    }

    public String getHint1() {
        return hint1;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public String getHint2() {
        return hint2;
    }

    public void setHint2(String hint2) {
        this.hint2 = hint2;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
