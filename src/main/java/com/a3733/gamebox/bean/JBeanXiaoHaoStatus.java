/*
 * Models a reply whose data wraps a single BeanStatus under statusInfo; reading it takes
 * getData().getStatusInfo(), and either step may return null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/xiaohao/tradeStatus`.
 */
public class JBeanXiaoHaoStatus extends JBeanBase implements Serializable {

    private JBeanXiaoHaoStatus.DataBean data;

    public JBeanXiaoHaoStatus.DataBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoStatus.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The same type as statusInfo in the all-player entries.
         */
        private BeanStatus statusInfo;

        public BeanStatus getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(BeanStatus statusInfo) {
            this.statusInfo = statusInfo;
        }
    }
}
