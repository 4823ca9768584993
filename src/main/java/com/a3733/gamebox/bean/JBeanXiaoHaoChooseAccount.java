/*
 * Models a reply whose data pairs a list of account entries with a text string; each entry holds
 * an int id, a nickname and an rmb string. Every reply parsed into this class gets this one shape,
 * so a change here affects each caller that reads it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/create`, `api/xiaohao/myList`, `api/xiaohao/myListByCard` and others.
 */
public class JBeanXiaoHaoChooseAccount extends JBeanBase implements Serializable {

    private JBeanXiaoHaoChooseAccount.DataBean data;

    public JBeanXiaoHaoChooseAccount.DataBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoChooseAccount.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null if never set; the getter returns this list itself, so changes made through it show
         * in the bean.
         */
        private List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list;
        /**
         * Sent beside the list and not derived from it; null when absent.
         */
        private String text;

        public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> getList() {
            return list;
        }

        public void setList(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list) {
            this.list = list;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static class XiaoHaoAccountBean implements Serializable {

            private int id;
            private String nickname;
            /**
             * Held as a String, so it keeps whatever text the reply sends and needs parsing before
             * any sum.
             */
            private String rmb;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getRmb() {
                return rmb;
            }

            public void setRmb(String rmb) {
                this.rmb = rmb;
            }
        }
    }
}
