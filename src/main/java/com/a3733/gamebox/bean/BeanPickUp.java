/*
 * Carries one pick-up trade as plain fields with getters and setters; each value comes back
 * exactly as set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A pick-up (jianlou) trade.
 */
public class BeanPickUp implements Serializable {

    /**
     * id is an int here, so an absent value reads 0 rather than null.
     */
    private int id;
    private BeanGame game;
    private String title;
    /**
     * price stays text; no parsing or rounding happens in this class.
     */
    private String price;
    private String createTime;
    /**
     * status and statusStr are independent; setting one does not update the other.
     */
    private int status;
    private String statusStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
