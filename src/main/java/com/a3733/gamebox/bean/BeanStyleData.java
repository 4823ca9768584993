package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Style settings from the app config.
 */
public class BeanStyleData implements Serializable {

    /**
     * The colour is held as an int here, while BeanStatus keeps its colour as a string.
     */
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
