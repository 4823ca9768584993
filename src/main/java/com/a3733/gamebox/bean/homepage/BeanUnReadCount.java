/*
 * Wraps the unread-count reply; data carries a single integer counter named sum.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of `api/comment/getUnreadCount`.
 */
public class BeanUnReadCount extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A primitive int, so a missing key leaves it at 0 rather than null, and callers can't
         * tell an absent count from zero.
         */
        private int sum;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
