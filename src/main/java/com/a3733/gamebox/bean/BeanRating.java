/*
 * Holds a game's rating figures as plain int and string fields with getters and setters; nothing
 * is computed from them.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * The rating of a game: score, user count, star percentages and the user's own rating.
 */
public class BeanRating implements Serializable {

    /**
     * percent1 to percent5 are separate ints, one per star level; nothing here checks that they
     * add up to 100.
     */
    private int percent1;
    private int percent2;
    private int percent3;
    private int percent4;
    private int percent5;
    private int rating;
    /**
     * user_num is a string, not an int, and its underscore name carries over to the getter and
     * setter, getUser_num and setUser_num.
     */
    private String user_num;
    /**
     * myRating is a primitive int, so an unset value reads 0.
     */
    private int myRating;

    public int getPercent1() {
        return percent1;
    }

    public void setPercent1(int percent1) {
        this.percent1 = percent1;
    }

    public int getPercent2() {
        return percent2;
    }

    public void setPercent2(int percent2) {
        this.percent2 = percent2;
    }

    public int getPercent3() {
        return percent3;
    }

    public void setPercent3(int percent3) {
        this.percent3 = percent3;
    }

    public int getPercent4() {
        return percent4;
    }

    public void setPercent4(int percent4) {
        this.percent4 = percent4;
    }

    public int getPercent5() {
        return percent5;
    }

    public void setPercent5(int percent5) {
        this.percent5 = percent5;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public int getMyRating() {
        return myRating;
    }

    public void setMyRating(int myRating) {
        this.myRating = myRating;
    }
}
