/*
 * Wraps one DataBean of links and flags that both replies share: three URL strings paired with
 * three task booleans, plus four read-state booleans. Nothing is computed here, and callers read
 * each flag directly.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/goldTask`, `api/comment/commentReadStatus`.
 */
public class JBeanReadPointStatus extends JBeanBase implements Serializable {

    /**
     * Null until set, so callers must check it before reading any flag.
     */
    private JBeanReadPointStatus.DataBean data;

    public JBeanReadPointStatus.DataBean getData() {
        return data;
    }

    public void setData(JBeanReadPointStatus.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each URL sits beside the task boolean with the same prefix (achievement, daily,
         * newcomer). Nothing here ties the two together, so a URL may be present while its flag is
         * false.
         */
        private String achievementUrl;
        private String dailyUrl;
        private String newcomerUrl;
        /**
         * Primitive booleans default to false, so a reply that omits a flag reads the same as one
         * that sends false.
         */
        private boolean achievementTask;
        private boolean dailyTask;
        private boolean newcomerTask;
        private boolean read;
        /**
         * The snake_case name is kept in the field and in both accessors, unlike the camelCase
         * fields around it. Renaming it would change the accessor names that callers use.
         */
        private boolean reply_read;
        private boolean feedbackRead;
        private boolean informRead;

        public String getAchievementUrl() {
            return achievementUrl;
        }

        public void setAchievementUrl(String achievementUrl) {
            this.achievementUrl = achievementUrl;
        }

        public String getDailyUrl() {
            return dailyUrl;
        }

        public void setDailyUrl(String dailyUrl) {
            this.dailyUrl = dailyUrl;
        }

        public String getNewcomerUrl() {
            return newcomerUrl;
        }

        public void setNewcomerUrl(String newcomerUrl) {
            this.newcomerUrl = newcomerUrl;
        }

        public boolean isAchievementTask() {
            return achievementTask;
        }

        public void setAchievementTask(boolean achievementTask) {
            this.achievementTask = achievementTask;
        }

        public boolean isDailyTask() {
            return dailyTask;
        }

        public void setDailyTask(boolean dailyTask) {
            this.dailyTask = dailyTask;
        }

        public boolean isNewcomerTask() {
            return newcomerTask;
        }

        public void setNewcomerTask(boolean newcomerTask) {
            this.newcomerTask = newcomerTask;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public boolean isReply_read() {
            return reply_read;
        }

        public void setReply_read(boolean reply_read) {
            this.reply_read = reply_read;
        }

        public boolean isFeedbackRead() {
            return feedbackRead;
        }

        public void setFeedbackRead(boolean feedbackRead) {
            this.feedbackRead = feedbackRead;
        }

        public boolean isInformRead() {
            return informRead;
        }

        public void setInformRead(boolean informRead) {
            this.informRead = informRead;
        }
    }
}
