/*
 * Wraps a DataBean that holds one BeanUser, a list of entries typed
 * JBeandDynamic.DataBean.Dynamic2SquareBean, and two int counts.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/homepage`.
 */
public class JBeanUserHomePage extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, so callers must check it before reading user fields.
         */
        private BeanUser user;
        /**
         * Reuses the element type from JBeandDynamic, so a change there changes what this list
         * holds.
         */
        private List<JBeandDynamic.DataBean.Dynamic2SquareBean> list;
        /**
         * Unannotated, so Gson reads it from the key followedCount, while fansCount below is
         * mapped from fans_count. A missing count reads 0.
         */
        private int followedCount;
        @SerializedName("fans_count")
        private int fansCount;

        public BeanUser getUser() {
            return user;
        }

        public void setUser(BeanUser user) {
            this.user = user;
        }

        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> getList() {
            return list;
        }

        public void setList(List<JBeandDynamic.DataBean.Dynamic2SquareBean> list) {
            this.list = list;
        }

        public int getFollowedCount() {
            return followedCount;
        }

        public void setFollowedCount(int followedCount) {
            this.followedCount = followedCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }
    }
}
