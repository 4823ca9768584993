package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/activeSign`, `api/user/clockIn`, `api/user/repairDeductGold` and others: the gold
 * of this clock-in, and the state of the user's clock-in (days this month, streak, gold boxes).
 */
public class JBeanClockIn extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reads 0 when the reply omits it.
         */
        private int gold;
        private boolean svip;
        /**
         * This field and the ones after it have no setters. Gson fills them through the fields, so
         * other code can only read them.
         */
        private boolean clockedIn;
        private int streak;
        private int totalDays;
        private List<String> days; // yyyy-MM-dd, this month
        private List<BeanClockIn> boxList;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public boolean isSvip() {
            return svip;
        }

        public void setSvip(boolean svip) {
            this.svip = svip;
        }

        public boolean isClockedIn() {
            return clockedIn;
        }

        public int getStreak() {
            return streak;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public List<String> getDays() {
            return days;
        }

        public List<BeanClockIn> getBoxList() {
            return boxList;
        }
    }
}
