/*
 * Serializable record of one payment with game name, order id, amount text, creation time, two
 * integer flags and a pw string; JBeanPayRecord carries a list of these under data.
 */
package com.a3733.gamebox.bean.pay.record;

import java.io.Serializable;

/**
 * A pay record of the user.
 */
public class BeanPayRecord implements Serializable {

    /**
     * The code here gives no meaning to the values of closed and status; both are stored and
     * returned exactly as given.
     */
    private int closed;
    private long createTime;
    private String gameName;
    private String orderId;
    /**
     * The amount is kept as text, not as a number, so a caller must parse it before doing
     * arithmetic, and an unparsable value fails only at that point.
     */
    private String payAmount;
    private String pw;
    private int status;

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
