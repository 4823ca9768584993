/*
 * Decodes a list of experience records placed directly in data, with no wrapping object; each
 * RecordBean has a creation time, a number and a rule name.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/expRecord`.
 */
public class JBeanExpRecord extends JBeanBase implements Serializable {

    /**
     * Null rather than empty when the reply has no data key, so check it before iterating.
     */
    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }

    public static class RecordBean implements Serializable {

        private long createTime;
        private int num;
        private String ruleName;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }
}
