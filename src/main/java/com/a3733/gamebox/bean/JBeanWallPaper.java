/*
 * Holds a reply whose data is a list of items with a title and a pic string, the same shape as the
 * video list bean minus its url. There is no validation, so absent values read as null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope; data holds what its callers read.
 */
public class JBeanWallPaper extends JBeanBase implements Serializable {

    /**
     * getData returns this list itself, not a copy.
     */
    private List<JBeanWallPaper.DataBean> data;

    public List<JBeanWallPaper.DataBean> getData() {
        return data;
    }

    public void setData(List<JBeanWallPaper.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    
        private String title;
        private String pic;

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
    }
}
