package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * One reward line sent with a reply: rule name, text and the amount earned.
 */
public class BeanPoints implements Serializable {

    private String ruleName;
    private String text;
    /**
     * The amount is text, not a number, so parse it before doing arithmetic with it.
     */
    private String num;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
