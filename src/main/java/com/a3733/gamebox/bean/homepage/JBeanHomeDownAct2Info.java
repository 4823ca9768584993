/*
 * Models a variant of the download-activity detail reply in which data → list groups three blocks.
 * The invite and task blocks are TaskBeans, each holding a list of reward cards and a text. The
 * login block is a LoginTaskBean whose info lists coupons. TotalBean describes one reward card,
 * with its level, upgrade gold, upgrade id and image. Every nested class implements Serializable,
 * so serializing the reply does not fail on an inner object.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/index/getDownActivityInfo`.
 */
public class JBeanHomeDownAct2Info extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed as one ListBean object, so the JSON value under the key list must be an object. An
         * array there makes Gson throw during parsing.
         */
        private JBeanHomeDownAct2Info.DataBean.ListBean list;

        public JBeanHomeDownAct2Info.DataBean.ListBean getList() {
            return list;
        }

        public void setList(JBeanHomeDownAct2Info.DataBean.ListBean list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * invite and task share the TaskBean shape, while login uses LoginTaskBean. Any of the
             * three stays null when its key is missing.
             */
            private TaskBean invite;
            private LoginTaskBean login;
            private TaskBean task;

            public TaskBean getInvite() {
                return invite;
            }

            public void setInvite(TaskBean invite) {
                this.invite = invite;
            }

            public LoginTaskBean getLogin() {
                return login;
            }

            public void setLogin(LoginTaskBean login) {
                this.login = login;
            }

            public TaskBean getTask() {
                return task;
            }

            public void setTask(TaskBean task) {
                this.task = task;
            }

            /**
             * One reward card inside a TaskBean's info list. No field carries a renaming
             * annotation, so the JSON keys must match names such as cardType, getCard, upGold and
             * upImg exactly.
             */
            public static class TotalBean implements Serializable {

                /**
                 * cardType, id and upId are ints and default to 0 when absent.
                 */
                private int cardType;
                private String control;
                private String getCard;
                private int id;
                private String img;
                /**
                 * Read from the key isReceive, because Gson matches field names, not getter names;
                 * a missing key gives false.
                 */
                private boolean isReceive;
                private String level;
                /**
                 * Text, not a number, unlike gold in JBeanHomeDownActInfo's TotalBean, so any
                 * arithmetic on it needs parsing first.
                 */
                private String upGold;
                private int upId;
                private String upImg;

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

                public String getGetCard() {
                    return getCard;
                }

                public void setGetCard(String getCard) {
                    this.getCard = getCard;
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

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getUpGold() {
                    return upGold;
                }

                public void setUpGold(String upGold) {
                    this.upGold = upGold;
                }

                public int getUpId() {
                    return upId;
                }

                public void setUpId(int upId) {
                    this.upId = upId;
                }

                public String getUpImg() {
                    return upImg;
                }

                public void setUpImg(String upImg) {
                    this.upImg = upImg;
                }
            }

            /**
             * The login block nests one level deeper than TaskBean: login → info → couponList,
             * alongside a received flag, an id and a card type.
             */
            public static class LoginTaskBean implements Serializable {
                private InfoBean info;

                public InfoBean getInfo() {
                    return info;
                }

                public void setInfo(InfoBean info) {
                    this.info = info;
                }

                public static class InfoBean implements Serializable {
                    /**
                     * Gson builds this from a JSON array under the key couponList; it is null when
                     * the key is missing.
                     */
                    private List<CouponBean> couponList;
                    /**
                     * The field is named receive, so the JSON key is receive, while TotalBean
                     * reads isReceive. The two shapes are therefore not interchangeable.
                     */
                    private boolean receive;
                    private int id;
                    private int cardType;

                    public List<CouponBean> getCouponList() {
                        return couponList;
                    }

                    public void setCouponList(List<CouponBean> couponList) {
                        this.couponList = couponList;
                    }

                    public boolean isReceive() {
                        return receive;
                    }

                    public void setReceive(boolean receive) {
                        this.receive = receive;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getCardType() {
                        return cardType;
                    }

                    public void setCardType(int cardType) {
                        this.cardType = cardType;
                    }

                    /**
                     * One coupon row. money and reachMoney stay strings exactly as sent, so
                     * comparing them requires parsing both first.
                     */
                    public static class CouponBean implements Serializable {
                        private String title;
                        private String money;
                        private String reachMoney;

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public String getMoney() {
                            return money;
                        }

                        public void setMoney(String money) {
                            this.money = money;
                        }

                        public String getReachMoney() {
                            return reachMoney;
                        }

                        public void setReachMoney(String reachMoney) {
                            this.reachMoney = reachMoney;
                        }
}
                }
            }

            /**
             * A task block (task or invite): its reward cards and a tip text.
             */
            public static class TaskBean implements Serializable {

                /**
                 * Each element is a TotalBean. It is null when the block has no info key, so
                 * iterate only after a null check.
                 */
                private List<TotalBean> info;
                private String text;

                public List<TotalBean> getInfo() {
                    return info;
                }

                public void setInfo(List<TotalBean> info) {
                    this.info = info;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
