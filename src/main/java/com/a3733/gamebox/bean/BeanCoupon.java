/*
 * Carries one coupon as Gson reads it. Amounts and titles are strings, times are longs, the type
 * is an int code, and there is a taken flag and a nested ActionBean with a type string and an
 * extra string. The class has only plain getters and setters, so any meaning of the values, such
 * as comparing money against reachMoney, is left to callers. Both classes implement Serializable,
 * so a coupon and its action can go through Java serialization together.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A coupon: money, threshold, validity and the game it belongs to.
 */
public class BeanCoupon implements Serializable {

    /**
     * Null when the JSON has no action object, so check it before reading its type or extra.
     */
    private ActionBean action;
    /**
     * Stored exactly as sent, with no unit conversion, so the unit is whatever the JSON carries.
     */
    private long expireTime;
    @SerializedName("game_id")
    private String gameId;
    /**
     * Kept as a string, so arithmetic on money or reachMoney needs parsing first, and a
     * non-numeric value fails at that step.
     */
    private String money;
    @SerializedName("package_name")
    private String packageName;
    private String reachMoney;
    private String title;
    /**
     * An int code whose values are not interpreted here. A missing key reads as 0.
     */
    private int type;
    private String xhName;
    /**
     * Gson fills this from the key getStatus, or from takeStatus when that key is the one present.
     * If both appear, the one read last wins. When neither is present it stays false.
     */
    @SerializedName(value = "getStatus", alternate = {"takeStatus"})
    private boolean getStatus;
    private String period;
    private long createTime;
    private String id;

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getReachMoney() {
        return reachMoney;
    }

    public void setReachMoney(String reachMoney) {
        this.reachMoney = reachMoney;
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

    public String getXhName() {
        return xhName;
    }

    public void setXhName(String xhName) {
        this.xhName = xhName;
    }

    public boolean isGetStatus() {
        return getStatus;
    }

    public void setGetStatus(boolean getStatus) {
        this.getStatus = getStatus;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Where a coupon leads: a push type and its extra (id or url).
     */
    public static class ActionBean implements Serializable {

        /**
         * Both fields are strings, so a numeric id carried in extra has to be parsed by whoever
         * reads it.
         */
        private String type;
        private String extra;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
