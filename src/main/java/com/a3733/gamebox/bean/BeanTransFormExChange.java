/*
 * Describes one exchange option by id: a money amount and a reach amount as strings, an int
 * period, an int zyd and an isTask flag.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * An exchange option of the game transfer page.
 */
public class BeanTransFormExChange implements Serializable {

    private int id;
    /**
     * money and reachMoney are Strings while period and zyd are ints, so comparing amounts needs
     * parsing first.
     */
    private String money;
    private int period;
    private String reachMoney;
    private int zyd;
    private boolean isTask;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getReachMoney() {
        return reachMoney;
    }

    public void setReachMoney(String reachMoney) {
        this.reachMoney = reachMoney;
    }

    public int getZyd() {
        return zyd;
    }

    public void setZyd(int zyd) {
        this.zyd = zyd;
    }

    /**
     * Named isIsTask because the field itself is isTask; bean tools derive the property name
     * isTask from this getter and setter pair.
     */
    public boolean isIsTask() {
        return isTask;
    }

    public void setIsTask(boolean isTask) {
        this.isTask = isTask;
    }
}
