/*
 * Decodes only the sizeCate list; any other keys in the same data object have no field here and
 * are not kept, so this class fits callers that need only the size categories.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/cate`.
 */
public class JBeanGameCateSimple extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<BeanIdTitle> sizeCate;

        public List<BeanIdTitle> getSizeCate() {
            return sizeCate;
        }

        public void setSizeCate(List<BeanIdTitle> sizeCate) {
            this.sizeCate = sizeCate;
        }
    }
}
