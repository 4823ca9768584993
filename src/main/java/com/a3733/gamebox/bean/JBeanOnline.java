/*
 * Groups the online home sections under one DataBean: three single BeanCommon blocks for banners,
 * discounts and newest items, plus a list of BeanCommon for the type sections. Callers read each
 * section on its own and must treat any of them as possibly null, since nothing is initialised.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/index/onlineList`.
 */
public class JBeanOnline extends JBeanBase implements Serializable {

    private JBeanOnline.DataBean data;

    public JBeanOnline.DataBean getData() {
        return data;
    }

    public void setData(JBeanOnline.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Gson reads this field from the banner_list key; the other three fields have no
         * annotation and follow the Gson instance's naming policy.
         */
        @SerializedName("banner_list")
        private BeanCommon bannerList;
        private BeanCommon discount;
        private BeanCommon newest;
        private List<BeanCommon> typeList;

        public BeanCommon getBannerList() {
            return bannerList;
        }

        public void setBannerList(BeanCommon bannerList) {
            this.bannerList = bannerList;
        }

        public BeanCommon getDiscount() {
            return discount;
        }

        public void setDiscount(BeanCommon discount) {
            this.discount = discount;
        }

        public BeanCommon getNewest() {
            return newest;
        }

        public void setNewest(BeanCommon newest) {
            this.newest = newest;
        }

        public List<BeanCommon> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<BeanCommon> typeList) {
            this.typeList = typeList;
        }
    }
}
