/*
 * Models a list reply in which data holds list, and each entry describes one record with a game
 * icon and name, an id, an int login time, a nickname, a package name, a BeanStatus object and a
 * view type. Gson maps every field by its own name except viewType, which comes from view_type.
 * Nothing is computed or validated here.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/allPayerList`.
 */
public class JBeanXiaoHaoAllPlayer extends JBeanBase implements Serializable {

    private JBeanXiaoHaoAllPlayer.DataBean data;

    public JBeanXiaoHaoAllPlayer.DataBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoAllPlayer.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null if the reply lacks list; the getter gives back this list itself, so changes made
         * through it show in the bean.
         */
        private List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list;

        public List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> getList() {
            return list;
        }

        public void setList(List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list) {
            this.list = list;
        }

        public static class XiaoHaoAllPlayerList implements Serializable {

            private String gameIcon;
            private String gameName;
            private int id;
            /**
             * An int, so JSON numbers above 2147483647 or with a fraction fail to parse instead of
             * being truncated; a missing key leaves 0.
             */
            private int loginTime;
            private String nickname;
            private String pkgName;
            /**
             * A nested object; when absent it stays null, so callers must check before reading it.
             */
            private BeanStatus statusInfo;
            /**
             * Gson reads this from view_type; a JSON null here leaves 0 rather than failing.
             */
            @SerializedName("view_type")
            private int viewType;

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(int loginTime) {
                this.loginTime = loginTime;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPkgName() {
                return pkgName;
            }

            public void setPkgName(String pkgName) {
                this.pkgName = pkgName;
            }

            public BeanStatus getStatusInfo() {
                return statusInfo;
            }

            public void setStatusInfo(BeanStatus statusInfo) {
                this.statusInfo = statusInfo;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }
        }
    }
}
