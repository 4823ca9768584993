/*
 * Holds the parsed reply of the gift classify page: data carries classId and the list of category
 * entries, each with a title, a type and an old_id. The field names match the JSON keys directly,
 * underscores included, so renaming a field breaks parsing.
 */
package com.a3733.gamebox.gift.bean;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the gift classify page: the category themes.
 */
public class BeanClassify extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The category list.
     */
    public static class DataBean implements Serializable {

        /**
         * Has a getter but no setter, so only the parser fills it; it reads 0 when the reply omits
         * it.
         */
        private int classId;
        private List<Classify> cate_theme;

        public int getClassId() {
            return classId;
        }

        public List<Classify> getCate_theme() {
            return cate_theme;
        }

        public void setCate_theme(List<Classify> cate_theme) {
            this.cate_theme = cate_theme;
        }
    }

    /**
     * A category: type 1 or 2 decides which id parameter old_id goes to.
     */
    public static class Classify implements Serializable {

        private int type;
        /**
         * Defaults to 0 when the key is absent, which a caller cannot tell apart from a real id of
         * 0; nothing here checks it against type.
         */
        private int old_id;
        private String title;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOld_id() {
            return old_id;
        }

        public void setOld_id(int old_id) {
            this.old_id = old_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
