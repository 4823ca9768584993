package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A game server opening: time, state and countdown. Servers the user asked to be reminded of are
 * kept in the database (game and initTimeMillis are not stored).
 */
public class BeanServer implements Serializable {

    /**
     * This is the number of seconds left at the moment it was received. Use getRealCountdownSecond
     * for the value now.
     */
    private long countdownSecond;
    /**
     * BeanServerDao does not store this, so a server read back from the database has a null game.
     */
    private BeanGame game;
    private int id;
    private long newstime;
    private String state;
    private int status;
    private String title;
    private boolean today;
    /**
     * This is not stored either, so it is 0 after a database read until it is set again.
     */
    private long initTimeMillis;

    public long getCountdownSecond() {
        return countdownSecond;
    }

    public void setCountdownSecond(long countdownSecond) {
        this.countdownSecond = countdownSecond;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getNewstime() {
        return newstime;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public long getInitTimeMillis() {
        return initTimeMillis;
    }

    public void setInitTimeMillis(long initTimeMillis) {
        this.initTimeMillis = initTimeMillis;
    }

    /**
     * The countdown left now: countdownSecond counted from initTimeMillis, when it was received.
     */
    public long getRealCountdownSecond() {
        // Example: countdownSecond is 120 and the value was received 45,500 ms ago. 45500 / 1000 =
        // 45, because integer division drops the 500, so 75 is returned. Nothing clamps the
        // result, so it goes negative once the time has passed.
        return countdownSecond - (System.currentTimeMillis() - initTimeMillis) / 1000;
    }
}
