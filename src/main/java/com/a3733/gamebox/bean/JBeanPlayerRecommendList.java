/*
 * Holds the player recommendation list under getData().getList(), with each DataList row linking
 * recommendation text to a BeanGame and a BeanUser. Rows are plain data: nothing here orders them,
 * filters them by status, or checks reason against status.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/getRecommendList`.
 */
public class JBeanPlayerRecommendList extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<JBeanPlayerRecommendList.DataBean.DataList> list;

        public List<JBeanPlayerRecommendList.DataBean.DataList> getList() {
            return list;
        }

        public void setList(List<JBeanPlayerRecommendList.DataBean.DataList> list) {
            this.list = list;
        }

        public static class DataList implements Serializable {

            private String content;
            private long create_time;
            private BeanGame game;
            /**
             * id is an int here while DraftBean in the info reply keeps its id as a String, so ids
             * from the two replies compare equal only after conversion.
             */
            private int id;
            private String reason;
            /**
             * status is a primitive int, so a missing key reads as 0; reason is a separate String
             * and can be null independently of it.
             */
            private int status;
            private BeanUser user;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public BeanUser getUser() {
                return user;
            }

            public void setUser(BeanUser user) {
                this.user = user;
            }
        }
    }
}
