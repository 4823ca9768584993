/*
 * Wraps a reply whose data object holds one list of BeanGame entries. The class adds nothing
 * beyond getters and setters, so an absent data or list simply reads as null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/getVideoList`.
 */
public class JBeanVideoRecommend extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson fills this from the JSON key game_list, not gameList.
         */
        @SerializedName("game_list")
        private List<BeanGame> gameList;

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }
    }
}
