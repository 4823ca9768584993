/*
 * Reply carrying the state of a gold box or help request. Its data lists BeanUser entries and adds
 * a display text, a help count, three flags and a nested ShareInfoBean. The field names match the
 * snake_case JSON keys directly, so Gson needs no SerializedName here; renaming a field to
 * camelCase would quietly leave it at its default.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/getGoldBox`.
 */
public class JBeanClockInHelpOrGold extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the reply omits list, not an empty list.
         */
        private List<BeanUser> list;
        private String show_text;
        /**
         * 0 when the key is absent.
         */
        private int total_help_count;
        private boolean get_box;
        private boolean is_svip;
        /**
         * Null when the reply sends no share_info, so callers must check it before reading url,
         * title, text or image.
         */
        private ShareInfoBean share_info;
        /**
         * Read through getNeed_share rather than an is-getter. Gson binds the field directly and
         * ignores accessors, so the getter's name has no effect on parsing.
         */
        private boolean need_share;

        public List<BeanUser> getList() {
            return list;
        }

        public void setList(List<BeanUser> list) {
            this.list = list;
        }

        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }

        public int getTotal_help_count() {
            return total_help_count;
        }

        public void setTotal_help_count(int total_help_count) {
            this.total_help_count = total_help_count;
        }

        public boolean isGet_box() {
            return get_box;
        }

        public void setGet_box(boolean get_box) {
            this.get_box = get_box;
        }

        public boolean isIs_svip() {
            return is_svip;
        }

        public void setIs_svip(boolean is_svip) {
            this.is_svip = is_svip;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }

        public boolean getNeed_share() {
            return need_share;
        }

        public void setNeed_share(boolean need_share) {
            this.need_share = need_share;
        }

        /**
         * The share text of a help request.
         */
        public static class ShareInfoBean implements Serializable {

            /**
             * All four are plain strings bound by key, and any of them can be null independently.
             */
            private String url;
            private String title;
            private String text;
            private String image;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
