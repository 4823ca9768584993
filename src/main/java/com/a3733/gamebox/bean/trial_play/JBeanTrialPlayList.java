/*
 * Holds the parsed trial-play list reply: data carries the rows as TrialPlayBean, a rule page
 * address and a reward count, all kept as strings except the status. JBeanTrialPlayDetail reuses
 * TrialPlayBean for a single trial, so a field change here changes both replies.
 */
package com.a3733.gamebox.bean.trial_play;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/trial_play/index`.
 */
public class JBeanTrialPlayList extends JBeanBase implements Serializable {

    /**
     * The only field of the reply body; it stays null when the reply has no data object, so
     * callers must check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class TrialPlayBean implements Serializable {

        /**
         * Only this field names its JSON key outright; the others are matched by the parser's
         * naming rules applied to their Java names.
         */
        @SerializedName("game_title")
        private String gameTitle;
        private String id;
        private String taskReward;
        private String taskTime;
        private String titlepic;
        /**
         * An int rather than a string, so a missing key reads as 0, the Java default.
         */
        private int trialStatus;

        public String getGameTitle() {
            return gameTitle;
        }

        public void setGameTitle(String gameTitle) {
            this.gameTitle = gameTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskReward() {
            return taskReward;
        }

        public void setTaskReward(String taskReward) {
            this.taskReward = taskReward;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }

        public int getTrialStatus() {
            return trialStatus;
        }

        public void setTrialStatus(int trialStatus) {
            this.trialStatus = trialStatus;
        }
}

    public static class DataBean implements Serializable {

        /**
         * May be null or empty when there are no trials; the setter stores the list it is given
         * and the getter returns that same list.
         */
        private List<JBeanTrialPlayList.TrialPlayBean> list;
        private String ruleUrl;
        private String rewardNum;

        public List<JBeanTrialPlayList.TrialPlayBean> getList() {
            return list;
        }

        public void setList(List<JBeanTrialPlayList.TrialPlayBean> list) {
            this.list = list;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }
    }
}
