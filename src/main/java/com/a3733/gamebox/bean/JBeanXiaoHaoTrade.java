/*
 * Models a list reply whose data holds a count, a list of BeanXiaoHaoTrade and a notice string,
 * one shape shared by the three endpoints.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/myTradeList`, `api/xiaohao/tradeList`, `api/resource/collection`.
 */
public class JBeanXiaoHaoTrade extends JBeanBase implements Serializable {

    private JBeanXiaoHaoTrade.DataBean data;

    public JBeanXiaoHaoTrade.DataBean getData() {
        return data;
    }

    public void setData(JBeanXiaoHaoTrade.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Sent apart from list, so it need not equal list.size(); nothing here ties the two
         * together.
         */
        private int count;
        private List<BeanXiaoHaoTrade> list;
        /**
         * Null when the reply has no notice, so check before showing it.
         */
        private String notice;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<BeanXiaoHaoTrade> getList() {
            return list;
        }

        public void setList(List<BeanXiaoHaoTrade> list) {
            this.list = list;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
