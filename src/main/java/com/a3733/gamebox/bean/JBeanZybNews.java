/*
 * Gson target for the news list reply: data is a list of entries, and each entry wraps one article
 * under data.article. An article holds a title, a web id, a comment count, a recommend time as
 * text, a list of cover image URLs and a video flag. Readers walk getData(), then each entry's
 * getData().getArticle(), and any step can be null when the server leaves out the key.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `http://api2.boxapi.example/api/ios_data/getBoxNewsList`.
 */
public class JBeanZybNews extends JBeanBase implements Serializable {

    /**
     * Null when the data key is absent.
     */
    private List<JBeanZybNews.DataBeanX> data;

    public List<JBeanZybNews.DataBeanX> getData() {
        return data;
    }

    public void setData(List<JBeanZybNews.DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX implements Serializable {

        private JBeanZybNews.DataBeanX.DataBean data;

        public JBeanZybNews.DataBeanX.DataBean getData() {
            return data;
        }

        public void setData(JBeanZybNews.DataBeanX.DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * The extra DataBean level mirrors the JSON nesting; flattening it would stop Gson
             * from finding article.
             */
            private JBeanZybNews.DataBeanX.DataBean.ArticleBean article;

            public JBeanZybNews.DataBeanX.DataBean.ArticleBean getArticle() {
                return article;
            }

            public void setArticle(JBeanZybNews.DataBeanX.DataBean.ArticleBean article) {
                this.article = article;
            }

            public static class ArticleBean implements Serializable {

                /**
                 * An int; Gson also accepts a quoted number here, but a non-numeric string makes
                 * parsing fail with JsonSyntaxException.
                 */
                private int commentCount;
                private String idForWeb;
                /**
                 * Null rather than empty when the key is absent, so check it before taking
                 * covers.get(0).
                 */
                private List<String> recommendCovers;
                private String recommendTime;
                private String title;
                /**
                 * false when absent; isHasVideo keeps the JavaBean is-prefix form on top of the
                 * field name.
                 */
                private boolean hasVideo;

                public int getCommentCount() {
                    return commentCount;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }

                public String getIdForWeb() {
                    return idForWeb;
                }

                public void setIdForWeb(String idForWeb) {
                    this.idForWeb = idForWeb;
                }

                public List<String> getRecommendCovers() {
                    return recommendCovers;
                }

                public void setRecommendCovers(List<String> recommendCovers) {
                    this.recommendCovers = recommendCovers;
                }

                public String getRecommendTime() {
                    return recommendTime;
                }

                public void setRecommendTime(String recommendTime) {
                    this.recommendTime = recommendTime;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public boolean isHasVideo() {
                    return hasVideo;
                }

                public void setHasVideo(boolean hasVideo) {
                    this.hasVideo = hasVideo;
                }
            }
        }
    }
}
