/*
 * Wraps a DataBean holding bal and text1 as Strings beside a list of BeanTransFormExChange
 * entries. Callers reach all three through getData(), which is null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/zhuanyou/zyCoupon`.
 */
public class JBeanTransFormDetail extends JBeanBase implements Serializable {

    private JBeanTransFormDetail.DataBean data;

    public JBeanTransFormDetail.DataBean getData() {
        return data;
    }

    public void setData(JBeanTransFormDetail.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String, unlike the int bal in JBeanTransForm, so numeric use needs parsing and a null
         * check.
         */
        private String bal;
        private List<BeanTransFormExChange> list;
        /**
         * Free text, with no formatting applied here.
         */
        private String text1;

        public String getBal() {
            return bal;
        }

        public void setBal(String bal) {
            this.bal = bal;
        }

        public List<BeanTransFormExChange> getList() {
            return list;
        }

        public void setList(List<BeanTransFormExChange> list) {
            this.list = list;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }
}
