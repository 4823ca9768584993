/*
 * Decodes category navigation data shared by several game endpoints into one DataBean holding
 * seven optional lists. Five lists use BeanIdTitle entries, while cateThemeList and keyList use
 * CateThemeBean, which adds an oldId string and an int type. Each reply fills only the lists whose
 * keys it contains, and the others stay null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/cate`, `api/game/getCateTheme`, `api/game/getGameClassList` and others.
 */
public class JBeanGameCateNav extends JBeanBase implements Serializable {

    private JBeanGameCateNav.DataBean data;

    public JBeanGameCateNav.DataBean getData() {
        return data;
    }

    public void setData(JBeanGameCateNav.DataBean data) {
        this.data = data;
    }

    public static class CateThemeBean implements Serializable {

        /**
         * oldId is a String even when it holds digits, so comparing it with an int id needs a
         * conversion.
         */
        private String oldId;
        private String title;
        /**
         * type is an int code whose values are not defined here; an absent key leaves 0, which
         * callers cannot tell apart from a 0 the server actually sent.
         */
        private int type;

        public String getOldId() {
            return oldId;
        }

        public void setOldId(String oldId) {
            this.oldId = oldId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Every list is decoded independently, so a caller must null-check each one it reads; a reply
     * containing gameCate says nothing about whether sizeCate is present.
     */
    public static class DataBean implements Serializable {

        private List<JBeanGameCateNav.CateThemeBean> cateThemeList;
        private List<BeanIdTitle> classList;
        private List<BeanIdTitle> gameCate;
        private List<BeanIdTitle> gameOrder;
        private List<BeanIdTitle> sizeCate;
        private List<BeanIdTitle> themeList;
        /**
         * keyList shares CateThemeBean with cateThemeList, so changing CateThemeBean's fields
         * changes how both lists decode.
         */
        private List<JBeanGameCateNav.CateThemeBean> keyList;

        public List<JBeanGameCateNav.CateThemeBean> getCateThemeList() {
            return cateThemeList;
        }

        public void setCateThemeList(List<JBeanGameCateNav.CateThemeBean> cateThemeList) {
            this.cateThemeList = cateThemeList;
        }

        public List<BeanIdTitle> getClassList() {
            return classList;
        }

        public void setClassList(List<BeanIdTitle> classList) {
            this.classList = classList;
        }

        public List<BeanIdTitle> getGameCate() {
            return gameCate;
        }

        public void setGameCate(List<BeanIdTitle> gameCate) {
            this.gameCate = gameCate;
        }

        public List<BeanIdTitle> getGameOrder() {
            return gameOrder;
        }

        public void setGameOrder(List<BeanIdTitle> gameOrder) {
            this.gameOrder = gameOrder;
        }

        public List<BeanIdTitle> getSizeCate() {
            return sizeCate;
        }

        public void setSizeCate(List<BeanIdTitle> sizeCate) {
            this.sizeCate = sizeCate;
        }

        public List<BeanIdTitle> getThemeList() {
            return themeList;
        }

        public void setThemeList(List<BeanIdTitle> themeList) {
            this.themeList = themeList;
        }

        public List<JBeanGameCateNav.CateThemeBean> getKeyList() {
            return keyList;
        }

        public void setKeyList(List<JBeanGameCateNav.CateThemeBean> keyList) {
            this.keyList = keyList;
        }
    }

    public static class GameCateBean implements Serializable {

        private String navTitle;

        public String getNavTitle() {
            return navTitle;
        }

        public void setNavTitle(String navTitle) {
            this.navTitle = navTitle;
        }
    }
}
