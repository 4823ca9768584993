/*
 * Wraps a DataBean with a regression flag, content and diffDay strings, and a takeList of TaskBean
 * entries. TaskBean is declared directly in this class, not inside DataBean. Each TaskBean carries
 * isList and status as ints beside lijin, takeId and title strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/isRegressionV1`.
 */
public class JBeanUserRegression extends JBeanBase implements Serializable {

    private JBeanUserRegression.DataBean data;

    public JBeanUserRegression.DataBean getData() {
        return data;
    }

    public void setData(JBeanUserRegression.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String content;
        private String diffDay;
        /**
         * The field is takeList, not taskList, and callers use getTakeList. It is null until set.
         */
        private List<TaskBean> takeList;
        /**
         * Defaults to false, so a reply without it reads as not regression.
         */
        private boolean regression;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDiffDay() {
            return diffDay;
        }

        public void setDiffDay(String diffDay) {
            this.diffDay = diffDay;
        }

        public List<TaskBean> getTakeList() {
            return takeList;
        }

        public void setTakeList(List<TaskBean> takeList) {
            this.takeList = takeList;
        }

        public boolean isRegression() {
            return regression;
        }

        public void setRegression(boolean regression) {
            this.regression = regression;
        }
    }

    public static class TaskBean implements Serializable {

        /**
         * An int despite the is prefix, so the getter is getIsList and callers compare numbers,
         * not booleans. An absent value reads 0.
         */
        private int isList;
        private String lijin;
        /**
         * An absent value reads 0, which callers cannot tell apart from a 0 that was sent.
         */
        private int status;
        private String takeId;
        private String title;

        public int getIsList() {
            return isList;
        }

        public void setIsList(int isList) {
            this.isList = isList;
        }

        public String getLijin() {
            return lijin;
        }

        public void setLijin(String lijin) {
            this.lijin = lijin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTakeId() {
            return takeId;
        }

        public void setTakeId(String takeId) {
            this.takeId = takeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
