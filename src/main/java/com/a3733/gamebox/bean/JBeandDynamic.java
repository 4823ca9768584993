/*
 * Gson target for the dynamic lookup reply: data holds one list, and each item carries an id,
 * text, a creation time, image URLs and a reply count. Readers go through getData().getList() and
 * then each item. Missing keys leave lists and text null and numbers 0.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/dynamic/find`.
 */
public class JBeandDynamic extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the list key is absent.
         */
        private List<Dynamic2SquareBean> list;

        public List<Dynamic2SquareBean> getList() {
            return list;
        }

        public void setList(List<Dynamic2SquareBean> list) {
            this.list = list;
        }


        public static class Dynamic2SquareBean implements Serializable {

            private String content;
            /**
             * A long, so values above 2147483647 fit.
             */
            private long createTime;
            private int id;
            private List<String> images;
            /**
             * Text, not a number: Gson fills it from a JSON string or a JSON number alike, so
             * callers must parse it before any arithmetic.
             */
            private String replyCount;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(String replyCount) {
                this.replyCount = replyCount;
            }
        }
    }
}
