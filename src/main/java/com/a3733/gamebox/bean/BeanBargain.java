/*
 * Plain serializable bean with one getter and setter per field and no logic. Unset fields keep
 * Java defaults: 0 for amount and status, null for id and user, false for both flags.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A bargain offer on a trade: amount, status and the user who made it.
 */
public class BeanBargain implements Serializable {

    /**
     * Whole number with no unit applied here; callers decide how to show it.
     */
    private int amount;
    private String id;
    /**
     * An int code whose meanings are set by callers.
     */
    private int status;
    private BeanUser user;
    /**
     * Read through isAppoint, in the JavaBean naming used for boolean fields.
     */
    private boolean appoint;
    private boolean show;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BeanUser getUser() {
        return user;
    }

    public void setUser(BeanUser user) {
        this.user = user;
    }

    public boolean isAppoint() {
        return appoint;
    }

    public void setAppoint(boolean appoint) {
        this.appoint = appoint;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
