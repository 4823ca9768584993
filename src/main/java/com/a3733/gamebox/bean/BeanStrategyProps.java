/*
 * Describes one prop of a strategy with a title, an icon and a coin title, all plain strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A prop (item) of a game strategy.
 */
public class BeanStrategyProps implements Serializable {

    private String coin_title;
    private String p_icon;
    private String title;

    /**
     * The accessor names keep the underscores (getCoin_title, getP_icon), so renaming a field also
     * renames the bean property.
     */
    public String getCoin_title() {
        return coin_title;
    }

    public void setCoin_title(String coin_title) {
        this.coin_title = coin_title;
    }

    public String getP_icon() {
        return p_icon;
    }

    public void setP_icon(String p_icon) {
        this.p_icon = p_icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
