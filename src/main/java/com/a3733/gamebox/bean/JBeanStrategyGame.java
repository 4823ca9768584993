/*
 * Wraps a Data object that pairs one BeanStrategyGame under info with a list of BeanIntroduceList
 * under list. Callers take both through getData(), which is null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/main_game/gameInfo`.
 */
public class JBeanStrategyGame extends JBeanBase implements Serializable {

    private JBeanStrategyGame.Data data;

    public JBeanStrategyGame.Data getData() {
        return data;
    }

    public void setData(JBeanStrategyGame.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private BeanStrategyGame info;
        /**
         * Holds BeanIntroduceList itself, whereas the CPS-detail and news-list replies hold its
         * nested NewList type.
         */
        private List<BeanIntroduceList> list;

        public BeanStrategyGame getInfo() {
            return info;
        }

        public void setInfo(BeanStrategyGame info) {
            this.info = info;
        }

        public List<BeanIntroduceList> getList() {
            return list;
        }

        public void setList(List<BeanIntroduceList> list) {
            this.list = list;
        }
    }
}
