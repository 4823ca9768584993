/*
 * Models a reply nested three levels deep: data holds list, and each ListBean entry pairs a
 * BeanGame with a snapshot, a url, an int view type and a vodMp4 string. Gson fills every field by
 * its own name except viewType, which comes from view_type. Nothing here checks or defaults these
 * values.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/videoList`.
 */
public class JBeanVideoRecommendById extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the key is absent, so callers must check before looping; the getter returns
         * this same list, not a copy.
         */
        private List<JBeanVideoRecommendById.DataBean.ListBean> list;

        public List<JBeanVideoRecommendById.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<JBeanVideoRecommendById.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private BeanGame gameInfo;
            private String snapshot;
            private String url;
            /**
             * Read from view_type; an absent key leaves 0, and a fractional number such as 1.5
             * makes Gson fail the parse.
             */
            @SerializedName("view_type")
            private int viewType;
            /**
             * Kept apart from url; both are plain strings and neither is checked.
             */
            private String vodMp4;

            public BeanGame getGameInfo() {
                return gameInfo;
            }

            public void setGameInfo(BeanGame gameInfo) {
                this.gameInfo = gameInfo;
            }

            public String getSnapshot() {
                return snapshot;
            }

            public void setSnapshot(String snapshot) {
                this.snapshot = snapshot;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public String getVodMp4() {
                return vodMp4;
            }

            public void setVodMp4(String vodMp4) {
                this.vodMp4 = vodMp4;
            }
        }
    }
}
