/*
 * Nests a list of BeanGame items, named game_list, inside a DataBean held in data.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/getUpGameList`.
 */
public class BeanUpPublish extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Keeps the underscore name game_list, unlike BeanUpRes, whose game list is called list.
         */
        private List<BeanGame> game_list;

        public List<BeanGame> getGame_list() {
            return game_list;
        }

        public void setGame_list(List<BeanGame> game_list) {
            this.game_list = game_list;
        }
    }
}
