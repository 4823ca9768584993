package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/user/activeSign`, `api/user/clockIn`, `api/user/repairDeductGold` and others.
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

        private int gold;
        private boolean svip;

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
    }
}
