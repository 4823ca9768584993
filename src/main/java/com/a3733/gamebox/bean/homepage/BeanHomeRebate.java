/*
 * Describes one rebate entry on the home page: an amount, the game it belongs to and a user
 * nickname. The amount is kept as text, exactly as it arrives.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A rebate entry of the home page.
 */
public class BeanHomeRebate implements Serializable {

    private String amount;
    /**
     * Gson fills this from the reply key game_id. Fields without the annotation, such as amount
     * and userNick, are matched by their own names.
     */
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("game_title")
    private String gameTitle;
    private String userNick;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
