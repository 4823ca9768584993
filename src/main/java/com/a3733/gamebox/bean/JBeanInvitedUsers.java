/*
 * Nests the invited-user rows two levels deep: data holds a DataBean whose list holds ListBean
 * rows, each with a creation time and a nickname. Readers go through getData() and then getList(),
 * checking each for null since no field starts initialised.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/inviteUsers`.
 */
public class JBeanInvitedUsers extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * A long, so a missing value reads as 0; this class does not fix the unit of the
             * timestamp.
             */
            private long createTime;
            private String userNickname;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }
        }
    }
}
