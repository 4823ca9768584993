/*
 * Wraps a DataBean whose list holds BeanResource entries, each describing one item by id, title,
 * titlepic, version, createTime and statusStr, all as Strings. The resource type is nested inside
 * DataBean, so outside code names it JBeanUpMyResource.DataBean.BeanResource.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/getSelfUpGame`.
 */
public class JBeanUpMyResource extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<JBeanUpMyResource.DataBean.BeanResource> list;

        public List<JBeanUpMyResource.DataBean.BeanResource> getList() {
            return list;
        }

        public void setList(List<JBeanUpMyResource.DataBean.BeanResource> list) {
            this.list = list;
        }

        /**
         * Every field is a String with no default, so each getter may return null and callers must
         * check before use.
         */
        public static class BeanResource implements Serializable {

            private String id;
            private String title;
            private String titlepic;
            /**
             * Kept as text, so no version ordering happens here. Compared as Strings, "1.10" would
             * rank below "1.9".
             */
            private String version;
            /**
             * A String here, unlike the long createTime in JBeanPtbRecord.RecordBean, so no
             * numeric time handling applies.
             */
            private String createTime;
            private String statusStr;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public void setTitlepic(String titlepic) {
                this.titlepic = titlepic;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }
        }
    }
}
