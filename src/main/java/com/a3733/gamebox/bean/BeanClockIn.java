/*
 * Serializable bean for one clock-in entry: id, reward text, title and an int state. It has plain
 * getters and setters and no logic.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A day of the clock-in calendar: its reward and state.
 */
public class BeanClockIn implements Serializable {

    private String id;
    private String reward;
    /**
     * An int code whose meanings are set by callers; it defaults to 0.
     */
    private int state;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
