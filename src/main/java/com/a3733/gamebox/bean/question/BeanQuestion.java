/*
 * Question entry that joins its own id, text and creation time with the game it is about (id,
 * name, picture, tags, rating, download total) and a nested BeanAnswer summary; JBeanGameQuestion
 * returns pages of these. Fields are filled from JSON by Gson.
 */
package com.a3733.gamebox.bean.question;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import java.io.Serializable;
import java.util.List;

/**
 * A question about a game, with its game info.
 */
public class BeanQuestion implements Serializable {

    /**
     * The question id is text while gameId is an int, so the two cannot be compared or swapped
     * directly.
     */
    private String id;
    /**
     * Nested answer summary; it stays null when the reply has no answer object.
     */
    private BeanAnswer answer;
    /**
     * Only appTag and gameId carry JSON names, mapped from app_tag and game_id; every other field,
     * such as createTime or titlepic, is matched by its own Java name.
     */
    @SerializedName("app_tag")
    private List<BeanGame.AppTagBean> appTag;
    private String content;
    private long createTime;
    @SerializedName("game_id")
    private int gameId;
    private String gameName;
    private BeanRating rating;
    private String titlepic;
    /**
     * The download total is held as a string, not a number, so it is shown or parsed as given.
     */
    private String totaldown;
    /**
     * No JSON name and no reply field sets it by design; when absent, Gson leaves it at false, so
     * only setLocal makes it true.
     */
    private boolean local;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BeanAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(BeanAnswer answer) {
        this.answer = answer;
    }

    public List<BeanGame.AppTagBean> getAppTag() {
        return appTag;
    }

    public void setAppTag(List<BeanGame.AppTagBean> appTag) {
        this.appTag = appTag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public BeanRating getRating() {
        return rating;
    }

    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public String getTotaldown() {
        return totaldown;
    }

    public void setTotaldown(String totaldown) {
        this.totaldown = totaldown;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
