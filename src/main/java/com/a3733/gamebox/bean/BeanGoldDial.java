/*
 * Holds the state of a gold prize wheel as Gson reads it. It carries counters for draws and
 * blessing, a box with a status code and two texts, the list of wheel slots, a list of top-winner
 * records, and the oneGold and tenGold price strings. It is pure data with getters and setters.
 * Both nested beans are Serializable too, so the whole graph serializes together. Counts are ints,
 * while prices and award amounts arrive as strings and need parsing before any arithmetic.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The gold lottery wheel: its prizes, prices and blessing progress.
 */
public class BeanGoldDial implements Serializable {

    /**
     * Left at 0 when the JSON lacks the key, so 0 and absent cannot be told apart here.
     */
    private int allNum;
    private int blessNum;
    private String boxContent;
    /**
     * An int code whose values are not interpreted in this class.
     */
    private int boxStatus;
    private String boxText;
    /**
     * Null if the key is absent. An empty list means the server sent no slots.
     */
    private List<BeanGoldDial.DialListBean> dialList;
    private List<BeanGoldDial.MaxRewardBean> maxReward;
    /**
     * Prices stay strings, so a value such as 10 must be parsed before it can be compared with an
     * int gold amount like BeanGoldRaffle.gold.
     */
    private String oneGold;
    private String tenGold;
    private String text;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getBlessNum() {
        return blessNum;
    }

    public void setBlessNum(int blessNum) {
        this.blessNum = blessNum;
    }

    public String getBoxContent() {
        return boxContent;
    }

    public void setBoxContent(String boxContent) {
        this.boxContent = boxContent;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public String getBoxText() {
        return boxText;
    }

    public void setBoxText(String boxText) {
        this.boxText = boxText;
    }

    public List<BeanGoldDial.DialListBean> getDialList() {
        return dialList;
    }

    public void setDialList(List<BeanGoldDial.DialListBean> dialList) {
        this.dialList = dialList;
    }

    public List<BeanGoldDial.MaxRewardBean> getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(List<BeanGoldDial.MaxRewardBean> maxReward) {
        this.maxReward = maxReward;
    }

    public String getOneGold() {
        return oneGold;
    }

    public void setOneGold(String oneGold) {
        this.oneGold = oneGold;
    }

    public String getTenGold() {
        return tenGold;
    }

    public void setTenGold(String tenGold) {
        this.tenGold = tenGold;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * One slot of the wheel: its award amount, icon url, name and id, all held as strings.
     */
    public static class DialListBean implements Serializable {

        /**
         * A string here, while BeanGoldRaffle.ListBean holds the same name as an int, so code
         * moving values between the two must convert.
         */
        private String awardGoldNum;
        private String goodsIconUrl;
        private String goodsName;
        private String id;

        public String getAwardGoldNum() {
            return awardGoldNum;
        }

        public void setAwardGoldNum(String awardGoldNum) {
            this.awardGoldNum = awardGoldNum;
        }

        public String getGoodsIconUrl() {
            return goodsIconUrl;
        }

        public void setGoodsIconUrl(String goodsIconUrl) {
            this.goodsIconUrl = goodsIconUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One top-winner record: a nickname and a number, both strings.
     */
    public static class MaxRewardBean implements Serializable {

        private String nickname;
        private String num;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
