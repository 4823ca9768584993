/*
 * Decodes a game listing page shared by several endpoints. data wraps a DataBean that holds the
 * main game list, an optional top list and subscribe list, background colours and images for the
 * page and its top area, and a topMode flag. Gson fills each field from the key of the same name,
 * except bgColor, which is read from bg_color.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/btUpList`, `api/game/getGameSp`, `api/game/index` and others.
 */
public class JBeanGameList extends JBeanBase implements Serializable {

    private JBeanGameList.DataBean data;

    public JBeanGameList.DataBean getData() {
        return data;
    }

    public void setData(JBeanGameList.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * This is the only snake_case key here; the neighbouring topBgColor is matched by its
         * field name, so the two colour fields use different naming styles on the wire.
         */
        @SerializedName("bg_color")
        private String bgColor;
        private String bgImg;
        private List<BeanGame> list;
        /**
         * A boolean switch that stays false when the key is absent, so a reply without it reads as
         * topMode off.
         */
        private boolean topMode;
        private List<BeanGame> subscribeList;
        private String topBgColor;
        private String topBgImg;
        /**
         * Each list can be null on its own; an endpoint that sends only list leaves topList and
         * subscribeList null rather than empty.
         */
        private List<BeanGame> topList;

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

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        public boolean isTopMode() {
            return topMode;
        }

        public void setTopMode(boolean topMode) {
            this.topMode = topMode;
        }

        public List<BeanGame> getSubscribeList() {
            return subscribeList;
        }

        public void setSubscribeList(List<BeanGame> subscribeList) {
            this.subscribeList = subscribeList;
        }

        public String getTopBgColor() {
            return topBgColor;
        }

        public void setTopBgColor(String topBgColor) {
            this.topBgColor = topBgColor;
        }

        public String getTopBgImg() {
            return topBgImg;
        }

        public void setTopBgImg(String topBgImg) {
            this.topBgImg = topBgImg;
        }

        public List<BeanGame> getTopList() {
            return topList;
        }

        public void setTopList(List<BeanGame> topList) {
            this.topList = topList;
        }
}
}
