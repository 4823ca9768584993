/*
 * Decodes an article body: result wraps one ResultBean whose mainBody string holds the content,
 * and data is kept as a plain string beside it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Reply of `http://appapi2.gamersky.com/v2/TwoArticle`.
 */
public class JBeanHomeHotDetail extends JBeanBase implements Serializable {

    private String data;
    private JBeanHomeHotDetail.ResultBean result;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public JBeanHomeHotDetail.ResultBean getResult() {
        return result;
    }

    public void setResult(JBeanHomeHotDetail.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * mainBody is stored exactly as received, with no trimming or unescaping, and it is null
         * when result lacks the key.
         */
        private String mainBody;

        public String getMainBody() {
            return mainBody;
        }

        public void setMainBody(String mainBody) {
            this.mainBody = mainBody;
        }
    }
}
