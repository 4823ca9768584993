/*
 * Nests three levels: data holds a DataBean with a game_info of type BeanStrategyGame and a list
 * of BeanList groups. Each group pairs a header_title with its own list of BeanStrategyTag.
 * Callers walk getData(), then each group's getList(), and must check for null at every step.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/main_game/tagSet`.
 */
public class JBeanStrategyTagSet extends JBeanBase implements Serializable {

    private JBeanStrategyTagSet.DataBean data;

    public JBeanStrategyTagSet.DataBean getData() {
        return data;
    }

    public void setData(JBeanStrategyTagSet.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Snake_case names are kept in the field and accessors, so getGame_info is the name
         * callers use.
         */
        private BeanStrategyGame game_info;
        private List<BeanList> list;

        public BeanStrategyGame getGame_info() {
            return game_info;
        }

        public void setGame_info(BeanStrategyGame game_info) {
            this.game_info = game_info;
        }

        public List<BeanList> getList() {
            return list;
        }

        public void setList(List<BeanList> list) {
            this.list = list;
        }

        /**
         * One header with the tags listed under it. No check here keeps headers unique across
         * groups.
         */
        public static class BeanList implements Serializable {

            private String header_title;
            private List<BeanStrategyTag> list;

            public String getHeader_title() {
                return header_title;
            }

            public void setHeader_title(String header_title) {
                this.header_title = header_title;
            }

            public List<BeanStrategyTag> getList() {
                return list;
            }

            public void setList(List<BeanStrategyTag> list) {
                this.list = list;
            }
        }
    }
}
