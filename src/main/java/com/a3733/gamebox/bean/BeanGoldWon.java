/*
 * Holds a list of gold lottery wins and a free-draw count as Gson reads them. Each ListBean entry
 * has a creation time and a display name string.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The prizes won in the gold lottery.
 */
public class BeanGoldWon implements Serializable {

    /**
     * A missing key reads as 0.
     */
    private int freeNum;
    private List<BeanGoldWon.ListBean> list;

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public List<BeanGoldWon.ListBean> getList() {
        return list;
    }

    public void setList(List<BeanGoldWon.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * Kept as the raw long from the JSON with no unit conversion, so the caller must know the
         * unit before formatting it.
         */
        private long createTime;
        private String showGoodsName;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getShowGoodsName() {
            return showGoodsName;
        }

        public void setShowGoodsName(String showGoodsName) {
            this.showGoodsName = showGoodsName;
        }
    }
}
