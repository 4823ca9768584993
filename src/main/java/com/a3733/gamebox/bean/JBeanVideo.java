/*
 * Holds a reply whose data is a list of items, each with a title, a pic and a url string, read and
 * written through plain getters and setters. Nothing here checks or defaults a value, so an item
 * missing a field reads as null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope; data holds what its callers read.
 */
public class JBeanVideo extends JBeanBase implements Serializable {

    /**
     * Null when the reply carries no data; getData hands back this same list, not a copy.
     */
    private List<JBeanVideo.DataBean> data;

    public List<JBeanVideo.DataBean> getData() {
        return data;
    }

    public void setData(List<JBeanVideo.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    
        private String title;
        private String pic;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
