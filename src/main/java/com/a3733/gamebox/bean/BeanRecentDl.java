/*
 * Holds one recent download or reward entry for the scrolling notice (user, game and gold amount)
 * as plain fields with getters and setters and no logic.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A recent download or reward shown in the scrolling notice.
 */
public class BeanRecentDl implements Serializable {

    private String action;
    private String gameIcon;
    /**
     * Gson reads gameId from the key game_id and gameTitle from game_title; the other fields match
     * their own names.
     */
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("game_title")
    private String gameTitle;
    /**
     * goldNum stays a string, so no numeric parsing happens here.
     */
    private String goldNum;
    private String userAvatar;
    private String userNickname;
    /**
     * period is a long kept as given; the class applies no unit to it.
     */
    private long period;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }
}
