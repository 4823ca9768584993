/*
 * Models a user's index page reply: data holds an int is_focus, a boolean is_self and the page
 * owner in up. Two classes share the name UpBean. The top-level one carries avatar, nickname,
 * user_id and fan and focus counts, and BeanUpLoader lists it. The one nested in DataBean carries
 * only nickname, ip_region and avatar. Inside DataBean the simple name UpBean resolves to the
 * nested class, so up never has counts.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/indexInfo`.
 */
public class BeanUserIndexInfo extends JBeanBase implements Serializable {

    private BeanUserIndexInfo.DataBean data;

    public BeanUserIndexInfo.DataBean getData() {
        return data;
    }

    public void setData(BeanUserIndexInfo.DataBean data) {
        this.data = data;
    }

    /**
     * Reached from outside as BeanUserIndexInfo.UpBean; code inside DataBean cannot use it by its
     * simple name, because DataBean.UpBean shadows it there.
     */
    public static class UpBean implements Serializable {

        private String avatar;
        private int fans_count;
        private int focus_count;
        private String nickname;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getFocus_count() {
            return focus_count;
        }

        public void setFocus_count(int focus_count) {
            this.focus_count = focus_count;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * is_focus is an int while is_self is a boolean, so the two flags are tested in different
         * ways.
         */
        private int is_focus;
        /**
         * Typed as DataBean.UpBean by name resolution, so it has no fans_count, focus_count or
         * user_id.
         */
        private UpBean up;
        private boolean is_self;

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public UpBean getUp() {
            return up;
        }

        public void setUp(UpBean up) {
            this.up = up;
        }

        /**
         * The boolean getter prefix "is" is added to a field already named is_self, which gives
         * isIs_self.
         */
        public boolean isIs_self() {
            return is_self;
        }

        public void setIs_self(boolean is_self) {
            this.is_self = is_self;
        }

        /**
         * The UP owner shown on the UP page.
         */
        public static class UpBean implements Serializable {

            private String nickname;
            private String ip_region;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getIp_region() {
                return ip_region;
            }

            public void setIp_region(String ip_region) {
                this.ip_region = ip_region;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
