/*
 * Wraps a Data object holding a ShareInfo from the cn.sharesdk package and a url string. Callers
 * reach both through getData() and must check each one for null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

import cn.sharesdk.ShareInfo;

/**
 * Reply of `api/common/shareInfo`.
 */
public class JBeanShareInfo extends JBeanBase implements Serializable {

    private JBeanShareInfo.Data data;

    public JBeanShareInfo.Data getData() {
        return data;
    }

    public void setData(JBeanShareInfo.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Typed as the SDK's own ShareInfo, so what it contains is defined outside this package.
         */
        private ShareInfo shareInfo;
        private String url;

        public ShareInfo getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
