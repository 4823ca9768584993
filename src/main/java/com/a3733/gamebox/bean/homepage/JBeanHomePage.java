/*
 * Models the home page reply. data gathers each home page block in one object: banners, footer
 * entries, the category block, a game list, rebate entries, tab actions and the alert for a
 * subscribed game's first server. Each block is parsed independently and is left null when its key
 * is absent, so callers must check each one.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/index/indexNew`, `api/index/indexV2`.
 */
public class JBeanHomePage extends JBeanBase implements Serializable {

    private JBeanHomePage.DataBean data;

    public JBeanHomePage.DataBean getData() {
        return data;
    }

    public void setData(JBeanHomePage.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reuses the banner type nested in JBeanIndexIndex, so banner JSON here has the same shape
         * as in that reply.
         */
        private List<JBeanIndexIndex.BannerBean> banner;
        private List<BeanHomeFoot> footList;
        private BeanHomeGameCate gameCate;
        /**
         * The only renamed field: Gson reads it from game_list. The others use their field names
         * as keys, such as firstServiceAlert and tabAction.
         */
        @SerializedName("game_list")
        private List<BeanCommon> gameList;
        private List<BeanHomeRebate> rebate;
        private List<BeanAction> tabAction;
        /**
         * Filled from the key firstServiceAlert into BeanHomeSubscribeGame, which carries only a
         * notice text.
         */
        private BeanHomeSubscribeGame firstServiceAlert;

        public List<JBeanIndexIndex.BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<JBeanIndexIndex.BannerBean> banner) {
            this.banner = banner;
        }

        public List<BeanHomeFoot> getFootList() {
            return footList;
        }

        public void setFootList(List<BeanHomeFoot> footList) {
            this.footList = footList;
        }

        public BeanHomeGameCate getGameCate() {
            return gameCate;
        }

        public void setGameCate(BeanHomeGameCate gameCate) {
            this.gameCate = gameCate;
        }

        public List<BeanCommon> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanCommon> gameList) {
            this.gameList = gameList;
        }

        public List<BeanHomeRebate> getRebate() {
            return rebate;
        }

        public void setRebate(List<BeanHomeRebate> rebate) {
            this.rebate = rebate;
        }

        public List<BeanAction> getTabAction() {
            return tabAction;
        }

        public void setTabAction(List<BeanAction> tabAction) {
            this.tabAction = tabAction;
        }

        public BeanHomeSubscribeGame getFirstServiceAlert() {
            return firstServiceAlert;
        }

        public void setFirstServiceAlert(BeanHomeSubscribeGame firstServiceAlert) {
            this.firstServiceAlert = firstServiceAlert;
        }
    }
}
