/*
 * Holds one bargain record of the user as plain fields with getters and setters and no logic of
 * its own; every value is stored and returned unchanged. Being Serializable, an instance can be
 * written whole with Java serialization, which then needs a non-null nested BeanGame to be
 * serializable as well.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A bargain the user made.
 */
public class BeanMyBargain implements Serializable {

    private String id;
    /**
     * tradeId is kept apart from id; nothing in this class relates the two.
     */
    private String tradeId;
    private BeanGame game;
    private String title;
    /**
     * price and amount are kept as strings, so no numeric parsing or rounding happens here.
     */
    private String price;
    private String amount;
    private String createTime;
    /**
     * status and statusStr are set independently; nothing keeps the text in step with the numeric
     * code.
     */
    private int status;
    private String statusStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
