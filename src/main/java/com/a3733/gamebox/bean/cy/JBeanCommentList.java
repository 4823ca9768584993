/*
 * Gson target shared by several comment list replies: data holds a total count and three separate
 * lists of comment nodes, the normal page, the hot ones and the top ones. A reply that sends only
 * some of the lists leaves the others null.
 */
package com.a3733.gamebox.bean.cy;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/comment/comments`, `api/comment/hots`, `api/comment/mine` and others.
 */
public class JBeanCommentList extends JBeanBase implements Serializable {

    private JBeanCommentList.DataBean data;

    public JBeanCommentList.DataBean getData() {
        return data;
    }

    public void setData(JBeanCommentList.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Read from cmt_sum and taken as sent; it is not computed from the list sizes.
         */
        @SerializedName("cmt_sum")
        private int cmtSum;
        /**
         * An absent key gives null and [] gives an empty list, so check for null before using
         * size().
         */
        private List<BeanComment> comments;
        private List<BeanComment> hots;
        private List<BeanComment> tops;

        public int getCmtSum() {
            return cmtSum;
        }

        public void setCmtSum(int cmtSum) {
            this.cmtSum = cmtSum;
        }

        public List<BeanComment> getComments() {
            return comments;
        }

        public void setComments(List<BeanComment> comments) {
            this.comments = comments;
        }

        public List<BeanComment> getHots() {
            return hots;
        }

        public void setHots(List<BeanComment> hots) {
            this.hots = hots;
        }

        public List<BeanComment> getTops() {
            return tops;
        }

        public void setTops(List<BeanComment> tops) {
            this.tops = tops;
        }
    }
}
