/*
 * Decodes a list of preset comment texts from data, each wrapped in a FastComment that holds one
 * text string.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/comment/getFastCommentList`.
 */
public class JBeanFastComment extends JBeanBase implements Serializable {

    private List<FastComment> data;

    public List<FastComment> getData() {
        return data;
    }

    public void setData(List<FastComment> data) {
        this.data = data;
    }

    public static class FastComment implements Serializable {

        /**
         * Null when an item lacks a text key; the enclosing list can be null as well.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
}
}
