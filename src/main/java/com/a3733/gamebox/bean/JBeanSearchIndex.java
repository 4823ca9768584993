/*
 * Wraps one DataBean that groups four parts of a search-index reply: a card list, a game category,
 * a game list and a news list. Only the card and game lists are mapped by @SerializedName to
 * snake_case JSON keys. The other two are matched by their field names, so renaming them changes
 * which keys they are read from.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/search/index`.
 */
public class JBeanSearchIndex extends JBeanBase implements Serializable {

    private JBeanSearchIndex.DataBean data;

    public JBeanSearchIndex.DataBean getData() {
        return data;
    }

    public void setData(JBeanSearchIndex.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson reads this from the key card_list, so the Java name can change without breaking
         * parsing as long as the annotation stays.
         */
        @SerializedName("card_list")
        private List<BeanCard> cardList;
        private BeanGameCate gameCate;
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        /**
         * Unannotated, so under Gson's default naming it is read from the key newsList, and
         * renaming the field would break that.
         */
        private List<BeanNews> newsList;

        public List<BeanCard> getCardList() {
            return cardList;
        }

        public void setCardList(List<BeanCard> cardList) {
            this.cardList = cardList;
        }

        public BeanGameCate getGameCate() {
            return gameCate;
        }

        public void setGameCate(BeanGameCate gameCate) {
            this.gameCate = gameCate;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public List<BeanNews> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<BeanNews> newsList) {
            this.newsList = newsList;
        }
    }
}
