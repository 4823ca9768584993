/*
 * Gson target for the circle comment reply: data is a list of entries, each pairing a view_type
 * number with one comment. Each comment carries its author name, avatar, text, publish time and a
 * nested list of short replies, so a reply's text is reached as data[i].data.comments[j].content.
 * Every level is a plain holder whose fields Gson fills by key. A key the server leaves out makes
 * a reference null and a number 0, so readers must null-check each step of that path.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `…/getBoxQuanZiComment`.
 */
public class JBeanZybCircleComment extends JBeanBase implements Serializable {

    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
    private List<JBeanZybCircleComment.DataBeanX> data;

    public List<JBeanZybCircleComment.DataBeanX> getData() {
        return data;
    }

    public void setData(List<JBeanZybCircleComment.DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        private JBeanZybCircleComment.DataBeanX.DataBean data;
        /**
         * Read from the snake_case key view_type; 0 when the key is absent, which looks the same
         * as a sent 0.
         */
        @SerializedName("view_type")
        private int viewType;

        public JBeanZybCircleComment.DataBeanX.DataBean getData() {
            return data;
        }

        public void setData(JBeanZybCircleComment.DataBeanX.DataBean data) {
            this.data = data;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public static class DataBean implements Serializable {

            private String avatarUrl;
            /**
             * Null when the key is absent, so check it before iterating the replies.
             */
            private List<JBeanZybCircleComment.DataBeanX.DataBean.CommentsListBean> comments;
            private String content;
            /**
             * A long, so values above 2147483647 fit where an int would overflow.
             */
            private long publishTime;
            private String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public List<JBeanZybCircleComment.DataBeanX.DataBean.CommentsListBean> getComments() {
                return comments;
            }

            public void setComments(List<JBeanZybCircleComment.DataBeanX.DataBean.CommentsListBean> comments) {
                this.comments = comments;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Every nested level implements Serializable because Java serialization of the outer
             * reply walks into each list element and throws NotSerializableException on any
             * element that is not Serializable.
             */
            public static class CommentsListBean implements Serializable {

                private String content;
                /**
                 * Gson matches this field by its exact name userUame, so renaming it changes the
                 * JSON key it reads.
                 */
                private String userUame;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getUserUame() {
                    return userUame;
                }

                public void setUserUame(String userUame) {
                    this.userUame = userUame;
                }
            }
        }
    }
}
