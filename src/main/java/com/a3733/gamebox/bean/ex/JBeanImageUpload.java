/*
 * Gson target for the image upload reply: data wraps a single string, object, read as
 * getData().getObject().
 */
package com.a3733.gamebox.bean.ex;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of `AppEnvironment.getBaseUrl() + "upload"` (absolute)`.
 */
public class JBeanImageUpload extends JBeanBase implements Serializable {

    private JBeanImageUpload.DataBean data;

    public JBeanImageUpload.DataBean getData() {
        return data;
    }

    public void setData(JBeanImageUpload.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the reply has no data key or no object key, so check both levels before use.
         */
        private String object;

        public String getObject() {
            return object;
        }

        public void setObject(String object) {
            this.object = object;
        }
    }
}
