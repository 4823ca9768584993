/*
 * Models a reply whose data is one object carrying a payUrl string, read as sent and not checked
 * for form or emptiness.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `api/xiaohao/payUrl`.
 */
public class JBeanXiaoHaoPayUrl extends JBeanBase implements Serializable {

    /**
     * Null when the reply has no data, so check it before calling getPayUrl.
     */
    private JBeanXiaoHaoPayUrl.DataBean data;

    public JBeanXiaoHaoPayUrl.DataBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoPayUrl.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
