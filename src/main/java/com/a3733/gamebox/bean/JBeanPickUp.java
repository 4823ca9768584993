/*
 * Wraps a listing in one DataBean: the rows as BeanPickUp, a list of BeanIdTitle price ranges, and
 * an about text. Readers reach each through getData() and must null-check it, since none is
 * initialised.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/xiaohao/jianlouList`, `api/resource/collection`.
 */
public class JBeanPickUp extends JBeanBase implements Serializable {

    private JBeanPickUp.DataBean data;

    public JBeanPickUp.DataBean getData() {
        return data;
    }

    public void setData(JBeanPickUp.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String about;
        private List<BeanPickUp> list;
        /**
         * Price ranges reuse the generic BeanIdTitle type rather than a dedicated class.
         */
        private List<BeanIdTitle> priceRange;

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public List<BeanPickUp> getList() {
            return list;
        }

        public void setList(List<BeanPickUp> list) {
            this.list = list;
        }

        public List<BeanIdTitle> getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(List<BeanIdTitle> priceRange) {
            this.priceRange = priceRange;
        }
    }
}
