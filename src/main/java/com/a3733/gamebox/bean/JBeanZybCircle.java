/*
 * Models a reply whose top-level data is a list of wrappers, each holding its own data object with
 * one post: author avatar, name and ids, content text, comment and good counts, publish time and a
 * list of image resources. Reaching a post's images takes
 * getData().get(i).getData().getResourceList(), and each link on that path may be null. Gson maps
 * every field by its own name except userId, which it reads from user_id.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `…/getBoxQuanZi`.
 */
public class JBeanZybCircle extends JBeanBase implements Serializable {

    /**
     * A list, not a single object; each element adds one more data level before the post itself.
     */
    private List<JBeanZybCircle.DataBeanX> data;

    public List<JBeanZybCircle.DataBeanX> getData() {
        return data;
    }

    public void setData(List<JBeanZybCircle.DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Same name as the outer data field but a different type, so the path from reply to post
         * reads data twice.
         */
        private JBeanZybCircle.DataBeanX.DataBean data;

        public JBeanZybCircle.DataBeanX.DataBean getData() {
            return data;
        }

        public void setData(JBeanZybCircle.DataBeanX.DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private String avatarUrl;
            /**
             * commentCount and goodCount are ints that stay 0 when missing; a count above
             * 2147483647 fails the parse.
             */
            private int commentCount;
            private String content;
            private int goodCount;
            /**
             * A long, so a value such as 3000000000 that would overflow an int still fits; the
             * unit is not fixed by this class.
             */
            private long publishTime;
            /**
             * Null when the post has no resourceList key; an empty array gives an empty list.
             */
            private List<JBeanZybCircle.DataBeanX.DataBean.ResourceListBean> resourceList;
            private String userName;
            /**
             * idForWeb and userId are both Strings, so numeric JSON values come in as their text,
             * such as 42 becoming "42".
             */
            private String idForWeb;
            @SerializedName("user_id")
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public List<JBeanZybCircle.DataBeanX.DataBean.ResourceListBean> getResourceList() {
                return resourceList;
            }

            public void setResourceList(List<JBeanZybCircle.DataBeanX.DataBean.ResourceListBean> resourceList) {
                this.resourceList = resourceList;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getIdForWeb() {
                return idForWeb;
            }

            public void setIdForWeb(String idForWeb) {
                this.idForWeb = idForWeb;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public static class ResourceListBean implements Serializable {

                /**
                 * imageUrl and thumbnailImageUrl are set separately, so either may be null while
                 * the other is set.
                 */
                private String imageUrl;
                private String thumbnailImageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getThumbnailImageUrl() {
                    return thumbnailImageUrl;
                }

                public void setThumbnailImageUrl(String thumbnailImageUrl) {
                    this.thumbnailImageUrl = thumbnailImageUrl;
                }
            }
        }
    }
}
