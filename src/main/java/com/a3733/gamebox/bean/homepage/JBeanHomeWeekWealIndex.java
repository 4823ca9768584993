/*
 * Models the weekly-welfare index reply. data holds weeekList, one WeekItemBean per entry, each
 * with content and description texts, an int type and a list of integers in defaultCheck.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/week_welfare/index`.
 */
public class JBeanHomeWeekWealIndex extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The spelling weeekList is also the JSON key, since Gson matches field names. Renaming
         * the field without adding a SerializedName annotation would leave it null.
         */
        private List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> weeekList;

        public List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> getWeeekList() {
            return weeekList;
        }

        public void setWeeekList(List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> weeekList) {
            this.weeekList = weeekList;
        }

        public static class WeekItemBean implements Serializable {

            private String content;
            private String desc;
            /**
             * A primitive int, so 0 when the key is absent.
             */
            private int type;
            /**
             * Generic lists need boxed Integer elements. An element that is JSON null becomes a
             * null entry, and unboxing it throws.
             */
            private List<Integer> defaultCheck;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<Integer> getDefaultCheck() {
                return defaultCheck;
            }

            public void setDefaultCheck(List<Integer> defaultCheck) {
                this.defaultCheck = defaultCheck;
            }
}
    }
}
