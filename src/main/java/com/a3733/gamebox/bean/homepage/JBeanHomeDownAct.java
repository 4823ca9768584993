/*
 * Models the download-activity reply as data → gameList, where each GameListBean describes one
 * activity card. A card holds its type, a background colour or image, the linked game, a jump URL,
 * a scale factor, and explain and font-image texts. The same GameListBean type is reused as the
 * info field of JBeanHomeDownActInfo, so changing its fields changes both replies.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/index/getDownActivity`.
 */
public class JBeanHomeDownAct extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson reads this from the key game_list. The fully qualified nested type here is the same
         * class as the short name GameListBean.
         */
        @SerializedName("game_list")
        private List<JBeanHomeDownAct.DataBean.GameListBean> gameList;

        public List<JBeanHomeDownAct.DataBean.GameListBean> getGameList() {
            return gameList;
        }

        public void setGameList(List<JBeanHomeDownAct.DataBean.GameListBean> gameList) {
            this.gameList = gameList;
        }

        public static class GameListBean implements Serializable {

            /**
             * Primitive ints and doubles default to 0 when their key is absent, so 0 here can mean
             * either a missing key or a real zero.
             */
            private int actType;
            /**
             * Read from the key bg_color, and gameId below from game_id. bgImg, jumpUrl, explain
             * and fontImg use their field names as keys.
             */
            @SerializedName("bg_color")
            private String bgColor;
            private String bgImg;
            @SerializedName("game_id")
            private String gameId;
            private int id;
            private String jumpUrl;
            /**
             * A double, so a JSON number such as 1.5 keeps its fraction; 0 when the key is
             * missing.
             */
            private double scale;
            private String explain;
            private String fontImg;

            public int getActType() {
                return actType;
            }

            public void setActType(int actType) {
                this.actType = actType;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public double getScale() {
                return scale;
            }

            public void setScale(double scale) {
                this.scale = scale;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getFontImg() {
                return fontImg;
            }

            public void setFontImg(String fontImg) {
                this.fontImg = fontImg;
            }
}
    }
}
