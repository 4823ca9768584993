/*
 * Wraps one nested info object carrying an id and a title. Gson fills both levels by field name,
 * and both classes are Serializable, so the object and its info serialize together.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A special topic (zhuanti) and its info.
 */
public class BeanZhuanti implements Serializable {

    /**
     * Stays null when the reply has no info object, so callers must check it before reading the id
     * or title.
     */
    private BeanZhuanti.InfoBean info;

    public BeanZhuanti.InfoBean getInfo() {
        return info;
    }

    public void setInfo(BeanZhuanti.InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
}
}
