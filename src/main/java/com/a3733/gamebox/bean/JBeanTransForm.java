/*
 * Wraps a DataBean that pairs an int bal with a list of BeanGame entries, both reached through
 * getData().
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/zhuanyou/gameListNew`.
 */
public class JBeanTransForm extends JBeanBase implements Serializable {

    private JBeanTransForm.DataBean data;

    public JBeanTransForm.DataBean getData() {
        return data;
    }

    public void setData(JBeanTransForm.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int here but a String in JBeanTransFormDetail, so code that moves the value between
         * the two must convert it. A missing value reads 0.
         */
        private int bal;
        private List<BeanGame> list;

        public int getBal() {
            return bal;
        }

        public void setBal(int bal) {
            this.bal = bal;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }
    }
}
