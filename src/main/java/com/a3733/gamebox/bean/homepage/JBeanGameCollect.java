/*
 * Models a paged game-collection reply. data pairs the collection's header info with the list of
 * games, so callers read getData().getInfo() for the heading and getData().getList() for the rows.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/collect/gameCollect`, `api/game/zeroGame`: the collection (title, text, banner)
 * and one page of its games.
 */
public class JBeanGameCollect extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private BeanHomeCollect info;
        /**
         * Null when the reply has no list key, so check it before iterating.
         */
        private List<BeanGame> list;

        public BeanHomeCollect getInfo() {
            return info;
        }

        public void setInfo(BeanHomeCollect info) {
            this.info = info;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }
    }
}
