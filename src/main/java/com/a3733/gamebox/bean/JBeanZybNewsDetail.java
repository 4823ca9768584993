/*
 * Gson target for one news article: data wraps a second data object that holds the title and body,
 * so the text is read as getData().getData().getContent(), and any step can be null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `…/getBoxNewsInfo`.
 */
public class JBeanZybNewsDetail extends JBeanBase implements Serializable {

    private JBeanZybNewsDetail.DataBeanX data;

    public JBeanZybNewsDetail.DataBeanX getData() {
        return data;
    }

    public void setData(JBeanZybNewsDetail.DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Gson matches each level by the key data, so both wrapper levels are needed to reach the
         * title.
         */
        private JBeanZybNewsDetail.DataBeanX.DataBean data;

        public JBeanZybNewsDetail.DataBeanX.DataBean getData() {
            return data;
        }

        public void setData(JBeanZybNewsDetail.DataBeanX.DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * Kept as the raw string the server sends; nothing here parses or escapes it.
             */
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
