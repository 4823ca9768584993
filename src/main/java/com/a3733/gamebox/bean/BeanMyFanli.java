/*
 * Carries one rebate application of the user as plain get/set fields with no logic; every value
 * comes back exactly as it was set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A rebate application of the user.
 */
public class BeanMyFanli implements Serializable {

    private String id;
    private BeanGame game;
    /**
     * The recharge amount is text; this class does no arithmetic or parsing on it.
     */
    private String rechargeAmount;
    private String createTime;
    /**
     * An unset status reads 0, the int default, while statusStr stays null until it is set.
     */
    private int status;
    private String statusStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
