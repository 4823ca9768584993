package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Result of exchanging a welfare good: its name and type.
 */
public class BeanReceiveWelfare implements Serializable {

    private String goodsName;
    /**
     * type is an int code whose values are not defined in this class.
     */
    private int type;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
