/*
 * Wraps one reply of a game library index call. JBeanBase supplies the shared envelope and data
 * holds the payload. DataBean gathers what a section may carry: banners, categories, games,
 * collection entries, a header title and id, and two int codes, action_code and view_type. Nothing
 * here enforces which lists are filled for a given view_type. Because the outer class and DataBean
 * are Serializable, Java serialization also needs every list element type to be Serializable, or
 * it throws NotSerializableException.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/upGameIndex`.
 */
public class BeanGameLibraryIndex extends JBeanBase implements Serializable {

    /**
     * Null if the reply had no data object, so check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A field is filled only when its JSON key is present. Absent lists stay null rather than
     * empty.
     */
    public static class DataBean implements Serializable {

        @SerializedName("action_code")
        private int actionCode;
        /**
         * Reuses the banner type from JBeanIndexIndex, so a change to that class changes how
         * banners here are parsed.
         */
        @SerializedName("banner_list")
        private List<JBeanIndexIndex.BannerBean> bannerList;
        @SerializedName("cate_list")
        private List<BeanGameCate> cateList;
        @SerializedName("game_list")
        private List<BeanGame> gameList;
        @SerializedName("header_title")
        private String headerTitle;
        private List<BeanHomeCollect> hejiList;
        private String id;
        /**
         * An int code read from view_type. A missing key gives 0, and no meaning is attached to
         * the codes here.
         */
        @SerializedName("view_type")
        private int viewType;

        public int getActionCode() {
            return actionCode;
        }

        public void setActionCode(int actionCode) {
            this.actionCode = actionCode;
        }

        public List<JBeanIndexIndex.BannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<JBeanIndexIndex.BannerBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<BeanGameCate> getCateList() {
            return cateList;
        }

        public void setCateList(List<BeanGameCate> cateList) {
            this.cateList = cateList;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public List<BeanHomeCollect> getHejiList() {
            return hejiList;
        }

        public void setHejiList(List<BeanHomeCollect> hejiList) {
            this.hejiList = hejiList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}
