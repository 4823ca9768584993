/*
 * Holds the outcome of one draw as Gson reads it. It carries the remaining free draws, a gold
 * amount, the list of prizes won, a message, and allNum and boxStatus counters of the same names
 * as in BeanGoldDial. It is plain data with accessors, and ListBean is Serializable so the result
 * serializes as a whole.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a gold lottery draw: the prizes won and what is left.
 */
public class BeanGoldRaffle implements Serializable {

    /**
     * An int, so a missing key reads as 0, which looks the same as having no free draws left.
     */
    private int freeNum;
    private int gold;
    /**
     * Null when the key is absent, so check it before iterating. Nothing here checks how many
     * entries it holds.
     */
    private List<BeanGoldRaffle.ListBean> list;
    private String message;
    private int allNum;
    private int boxStatus;

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<BeanGoldRaffle.ListBean> getList() {
        return list;
    }

    public void setList(List<BeanGoldRaffle.ListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public static class ListBean implements Serializable {

        /**
         * An int here but a string in BeanGoldDial.DialListBean. Moving a value between them needs
         * Integer.parseInt or String.valueOf.
         */
        private int awardGoldNum;
        private String goodsIconUrl;
        private String goodsName;
        /**
         * Also an int, while the wheel slot id is a string, so matching a won prize to its slot
         * needs a conversion.
         */
        private int id;

        public int getAwardGoldNum() {
            return awardGoldNum;
        }

        public void setAwardGoldNum(int awardGoldNum) {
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
