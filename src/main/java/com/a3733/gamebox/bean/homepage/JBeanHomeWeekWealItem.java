/*
 * Models the weekly-welfare item reply: data → info is a list of entries, each pairing a full
 * BeanGame with a description text.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.BeanGame;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/week_welfare/item`.
 */
public class JBeanHomeWeekWealItem extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A list although named info, so the JSON value under info must be an array; otherwise
         * Gson throws.
         */
        private List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> info;

        public List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> getInfo() {
            return info;
        }

        public void setInfo(List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> info) {
            this.info = info;
        }

        public static class WeekWealItemBean implements Serializable {

            /**
             * A nested game object parsed with BeanGame's own field mapping; it is null when the
             * entry has no game key.
             */
            private BeanGame game;
            private String desc;

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
