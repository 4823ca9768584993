/*
 * Serializable bean for one group of cards, with a getter and setter per field and no logic.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A group of gift cards of one type on the game detail gift list.
 */
public class BeanCardMulti implements Serializable {

    /**
     * Gson fills this from the JSON key "card_list"; the other fields use their own names as keys.
     * A missing key leaves it null, not empty.
     */
    @SerializedName("card_list")
    private List<BeanCard> cardList;
    /**
     * Defaults to 0 when not set.
     */
    private int itemType;
    private String type;

    public List<BeanCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<BeanCard> cardList) {
        this.cardList = cardList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
