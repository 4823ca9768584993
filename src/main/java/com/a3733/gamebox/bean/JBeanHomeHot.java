/*
 * Decodes a channel listing whose items sit in result, not in data, which here is only a string.
 * Each ResultBean has a content id and content type, thumbnail urls, a title, a type and an update
 * time, and it can nest ChildElementsBean items that carry their own id, thumbnails and title.
 * Gson reads updateTime from update_time and every other field from the key of the same name.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `http://appapi2.gamersky.com/v2/AllChannelList`.
 */
public class JBeanHomeHot extends JBeanBase implements Serializable {

    /**
     * data is typed as String, so a reply that puts an object or an array under data fails to
     * decode with a type mismatch instead of giving null.
     */
    private String data;
    private List<JBeanHomeHot.ResultBean> result;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<JBeanHomeHot.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<JBeanHomeHot.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private List<JBeanHomeHot.ResultBean.ChildElementsBean> childElements;
        private String contentId;
        private String contentType;
        /**
         * The list keeps the order of the JSON array, so index 0 holds the first url the server
         * listed; it is null when the key is absent.
         */
        private List<String> thumbnailURLs;
        private String title;
        private String type;
        /**
         * This is the only snake_case key here; the annotation must match the key exactly or the
         * field stays null.
         */
        @SerializedName("update_time")
        private String updateTime;

        public List<JBeanHomeHot.ResultBean.ChildElementsBean> getChildElements() {
            return childElements;
        }

        public void setChildElements(List<JBeanHomeHot.ResultBean.ChildElementsBean> childElements) {
            this.childElements = childElements;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public List<String> getThumbnailURLs() {
            return thumbnailURLs;
        }

        public void setThumbnailURLs(List<String> thumbnailURLs) {
            this.thumbnailURLs = thumbnailURLs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Child items reuse the contentId, thumbnailURLs and title keys of their parent but carry
         * no type or time fields, so those values must come from the enclosing ResultBean.
         */
        public static class ChildElementsBean implements Serializable {

            private String contentId;
            private List<String> thumbnailURLs;
            private String title;

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public List<String> getThumbnailURLs() {
                return thumbnailURLs;
            }

            public void setThumbnailURLs(List<String> thumbnailURLs) {
                this.thumbnailURLs = thumbnailURLs;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
