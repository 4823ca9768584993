/*
 * Wraps two int codes, status and collectionStatus, in a DataBean; their meanings come from the
 * server and are not defined here.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/resource/collStatus`, `api/resource/collect`, `api/resource/gameRecordDel`.
 */
public class JBeanGameStars extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both fields default to 0 when their key is missing, so a reply that sends only one of
         * them leaves the other at 0.
         */
        private int status;
        private int collectionStatus;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }
    }
}
