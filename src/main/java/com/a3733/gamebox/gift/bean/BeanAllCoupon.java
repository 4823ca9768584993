package com.a3733.gamebox.gift.bean;

import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the coupons of a game (for one xiaohao): the whole list at once.
 */
public class BeanAllCoupon extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The coupon list.
     */
    public static class DataBean implements Serializable {

        /**
         * The whole list comes in one reply, with no paging fields; it is null if the reply has no
         * list key.
         */
        private List<BeanCoupon> list;

        public List<BeanCoupon> getList() {
            return list;
        }

        public void setList(List<BeanCoupon> list) {
            this.list = list;
        }
    }
}
