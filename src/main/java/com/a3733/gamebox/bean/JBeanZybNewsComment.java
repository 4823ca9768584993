/*
 * Gson target for a news comment reply: data is a flat list, and each entry holds an avatar, a
 * nickname, the text and a creation time, all as strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `…/getBoxNewsComment`.
 */
public class JBeanZybNewsComment extends JBeanBase implements Serializable {

    /**
     * Null when the data key is absent; an empty array gives an empty list.
     */
    private List<JBeanZybNewsComment.DataBeanX> data;

    public List<JBeanZybNewsComment.DataBeanX> getData() {
        return data;
    }

    public void setData(List<JBeanZybNewsComment.DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {
    
        private String avatar;
        private String nickname;
        private String content;
        /**
         * Named with an underscore so Gson reads the JSON key created_at without a SerializedName;
         * the time stays as the server's text and is not parsed here.
         */
        private String created_at;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
