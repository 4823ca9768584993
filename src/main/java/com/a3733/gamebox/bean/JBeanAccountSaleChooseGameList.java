/*
 * Reply of the game picker used when selling accounts. Its data holds the games that can be
 * chosen, a list of play-from options and a text string. Gson fills the envelope, then DataBean,
 * then each GameBean and PlayFrom entry by field name; the one exception is gameId, which comes
 * from game_id. Every nested class is Serializable, so the whole tree serializes with the reply.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/getGameList`.
 */
public class JBeanAccountSaleChooseGameList extends JBeanBase implements Serializable {

    private JBeanAccountSaleChooseGameList.DataBean data;

    public JBeanAccountSaleChooseGameList.DataBean getData() {
        return data;
    }

    public void setData(JBeanAccountSaleChooseGameList.DataBean data) {
        this.data = data;
    }

    /**
     * One play-from option with an id, a name and a check flag.
     */
    public static class PlayFrom implements Serializable {

        private String id;
        private String name;
        /**
         * Holds whether this option is checked. Gson fills it from a check key when one is
         * present; otherwise it stays false.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class GameBean implements Serializable {

        private String gameIcon;
        /**
         * Read from the JSON key game_id. The other fields bind under their own names: gameIcon,
         * gameName and h5.
         */
        @SerializedName("game_id")
        private String gameId;
        private String gameName;
        /**
         * Defaults to false when the reply has no h5 key.
         */
        private boolean h5;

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

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public boolean isH5() {
            return h5;
        }

        public void setH5(boolean h5) {
            this.h5 = h5;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Each of these is null, not empty, when the reply omits its key, so callers must guard
         * each one separately.
         */
        private List<JBeanAccountSaleChooseGameList.GameBean> list;
        private List<JBeanAccountSaleChooseGameList.PlayFrom> playFrom;
        private String text;

        /** The games the user has sub-accounts in, which can be sold. */
        public List<JBeanAccountSaleChooseGameList.GameBean> getList() {
            return list;
        }

        public void setList(List<JBeanAccountSaleChooseGameList.GameBean> list) {
            this.list = list;
        }

        public List<JBeanAccountSaleChooseGameList.PlayFrom> getPlayFrom() {
            return playFrom;
        }

        public void setPlayFrom(List<JBeanAccountSaleChooseGameList.PlayFrom> playFrom) {
            this.playFrom = playFrom;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
