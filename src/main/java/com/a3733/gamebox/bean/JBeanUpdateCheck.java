/*
 * Wraps a DataBean describing an update check: whether an update exists, whether it is forced, and
 * its updateId, versionName, updateInfo and url.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/update/check`.
 */
public class JBeanUpdateCheck extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive int, so a missing id reads 0.
         */
        private int updateId;
        private String updateInfo;
        /**
         * Null when absent. Nothing here ties it to hasUpdate, so it can be null whatever that
         * flag holds.
         */
        private String url;
        private String versionName;
        /**
         * Both flags default to false when absent, so a reply missing them reads as no update and
         * not forced.
         */
        private boolean force;
        private boolean hasUpdate;

        public int getUpdateId() {
            return updateId;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public boolean isForce() {
            return force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }

        public boolean isHasUpdate() {
            return hasUpdate;
        }

        public void setHasUpdate(boolean hasUpdate) {
            this.hasUpdate = hasUpdate;
        }
}
}
