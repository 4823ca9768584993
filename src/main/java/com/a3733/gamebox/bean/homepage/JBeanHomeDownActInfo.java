/*
 * Models the download-activity detail reply. data → list holds the activity card itself in info,
 * reusing JBeanHomeDownAct's GameListBean. It also holds three lists of reward cards named gold,
 * total and wealth, plus a view type and an id. The three lists share one TotalBean shape, so code
 * can treat entries from any of them alike.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/index/getDownActivityInfo`.
 */
public class JBeanHomeDownActInfo extends JBeanBase implements Serializable {

    private JBeanHomeDownActInfo.DataBean data;

    public JBeanHomeDownActInfo.DataBean getData() {
        return data;
    }

    public void setData(JBeanHomeDownActInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Under the key list the JSON value must be an object, not an array; an array there makes
         * Gson throw.
         */
        private JBeanHomeDownActInfo.DataBean.ListBean list;

        public JBeanHomeDownActInfo.DataBean.ListBean getList() {
            return list;
        }

        public void setList(JBeanHomeDownActInfo.DataBean.ListBean list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> gold;
            /**
             * Reuses the card type from JBeanHomeDownAct, so its keys bg_color and game_id are
             * renamed as there, and editing that class changes this reply too.
             */
            private JBeanHomeDownAct.DataBean.GameListBean info;
            private List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> total;
            /**
             * Read from the key view_type; as an int it is 0 when the key is absent.
             */
            @SerializedName("view_type")
            private int viewType;
            /**
             * gold, total and wealth are separate lists of the same TotalBean, and any of them may
             * be null on its own when its key is missing.
             */
            private List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> wealth;
            private int id;

            public List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> getGold() {
                return gold;
            }

            public void setGold(List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> gold) {
                this.gold = gold;
            }

            public JBeanHomeDownAct.DataBean.GameListBean getInfo() {
                return info;
            }

            public void setInfo(JBeanHomeDownAct.DataBean.GameListBean info) {
                this.info = info;
            }

            public List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> getTotal() {
                return total;
            }

            public void setTotal(List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> total) {
                this.total = total;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> getWealth() {
                return wealth;
            }

            public void setWealth(List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> wealth) {
                this.wealth = wealth;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * One reward card. Unlike the TotalBean in JBeanHomeDownAct2Info, gold is an int and
             * there is a title instead of level and upgrade fields, so the two TotalBean classes
             * can't be swapped.
             */
            public static class TotalBean implements Serializable {

                private int cardType;
                private String control;
                /**
                 * An int, so a JSON value with a fraction such as 1.5 fails to parse into it, and
                 * a missing key gives 0.
                 */
                private int gold;
                private int id;
                private String img;
                /**
                 * Read from the key isReceive, since Gson matches the field name; an absent key
                 * means false.
                 */
                private boolean isReceive;
                private String title;

                public int getCardType() {
                    return cardType;
                }

                public void setCardType(int cardType) {
                    this.cardType = cardType;
                }

                public String getControl() {
                    return control;
                }

                public void setControl(String control) {
                    this.control = control;
                }

                public int getGold() {
                    return gold;
                }

                public void setGold(int gold) {
                    this.gold = gold;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public boolean getIsReceive() {
                    return isReceive;
                }

                public void setIsReceive(boolean isReceive) {
                    this.isReceive = isReceive;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
