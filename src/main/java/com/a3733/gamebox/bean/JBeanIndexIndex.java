/*
 * Holds the home index reply as a small tree of beans. The top object keeps one DataBean, which
 * holds a banner list and a list of BeanGame rows, and each BannerBean can point at a BeanGame and
 * at a HejiBean. The classes only store values; nothing here computes, validates or links them.
 * Readers walk getData(), then getBanner() or getList(), and null-check at each step because no
 * field is initialised. All four classes implement Serializable, so the whole tree can go through
 * Java serialization as long as the referenced bean types do too.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/index/index`.
 */
public class JBeanIndexIndex extends JBeanBase implements Serializable {

    /**
     * Null until set, for example when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** One page of the home list: the ad banners (first page) and the rows. */
    public static class DataBean implements Serializable {

        /**
         * Both lists stay null, not empty, until they are set.
         */
        private java.util.List<BannerBean> banner;
        private java.util.List<BeanGame> list;

        public java.util.List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(java.util.List<BannerBean> banner) {
            this.banner = banner;
        }

        public java.util.List<BeanGame> getList() {
            return list;
        }

        public void setList(java.util.List<BeanGame> list) {
            this.list = list;
        }
    }

    /**
     * Nothing here ties type to which of game, heji and collectId is set, so readers test each for
     * null rather than trusting type alone.
     */
    public static class BannerBean implements Serializable {

        private String bannerSubtitle;
        private String bannerTitle;
        private String collectId;
        private String colorValue;
        private String extra;
        private BeanGame game;
        private JBeanIndexIndex.HejiBean heji;
        private String id;
        /**
         * A primitive float, so a missing value reads as 0.0f; code that divides by scale must
         * handle zero.
         */
        private float scale;
        private String title;
        private String titleimg;
        private String type;

        public String getBannerSubtitle() {
            return bannerSubtitle;
        }

        public void setBannerSubtitle(String bannerSubtitle) {
            this.bannerSubtitle = bannerSubtitle;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public String getColorValue() {
            return colorValue;
        }

        public void setColorValue(String colorValue) {
            this.colorValue = colorValue;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public BeanGame getGame() {
            return game;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public JBeanIndexIndex.HejiBean getHeji() {
            return heji;
        }

        public void setHeji(JBeanIndexIndex.HejiBean heji) {
            this.heji = heji;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleimg() {
            return titleimg;
        }

        public void setTitleimg(String titleimg) {
            this.titleimg = titleimg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class HejiBean implements Serializable {

        /**
         * count is a String, so using it as a number needs parsing that copes with null or
         * non-numeric text.
         */
        private String count;
        private String desc;
        private String title;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
