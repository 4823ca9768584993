/*
 * Models the recommendation info and draft replies with one DataBean that can carry both an
 * InfoBean and a DraftBean; either is null when its key is absent. InfoBean holds the
 * recommendation text and a thumb flag, and DraftBean holds a game and an id. Readers go through
 * getData() and then getInfo() or getDraft(), checking each step for null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/game/getRecommendDraft`, `api/game/getRecommendInfo`.
 */
public class JBeanPlayerRecommendInfo extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The nested classes are static, so a reflective mapper such as Gson, used by sibling
         * beans, can create them without an enclosing DataBean instance.
         */
        private JBeanPlayerRecommendInfo.DataBean.InfoBean info;
        private DraftBean draft;

        public JBeanPlayerRecommendInfo.DataBean.InfoBean getInfo() {
            return info;
        }

        public void setInfo(JBeanPlayerRecommendInfo.DataBean.InfoBean info) {
            this.info = info;
        }

        public DraftBean getDraft() {
            return draft;
        }

        public void setDraft(DraftBean draft) {
            this.draft = draft;
        }

        public static class InfoBean implements Serializable {

            private String content;
            /**
             * A primitive boolean, so a missing key reads as false; field-based binding keys on
             * the name thumb, so the isThumb getter name does not change the key.
             */
            private boolean thumb;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isThumb() {
                return thumb;
            }

            public void setThumb(boolean thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * The user's unfinished recommendation: its game and id.
         */
        public static class DraftBean implements Serializable {

            private BeanGame game;
            private String id;

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
