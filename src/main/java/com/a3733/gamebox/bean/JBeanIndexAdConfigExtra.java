/*
 * Keeps data as one string and declares AdConfigBean, the ad entry type that
 * JBeanIndexExtra.DataBean uses for its adConfig list. Each entry has an app id, a position id and
 * two int codes, state and type.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply envelope; data holds what its callers read.
 */
public class JBeanIndexAdConfigExtra extends JBeanBase implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class AdConfigBean implements Serializable {

        /**
         * Read from the app_id key, while positionId is matched by its own camel-case name.
         */
        @SerializedName("app_id")
        private String appId;
        private String positionId;
        /**
         * state and type are codes whose values are not defined here, and both default to 0 when
         * their keys are missing.
         */
        private int state;
        private int type;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
