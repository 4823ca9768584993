package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * Customer service contact from the app config (QQ number and its link); also kept in the database.
 */
public class BeanConfigKefu implements Serializable {

    private String qq;
    /**
     * Stored in the QQ_URL column. Renaming this field means changing BeanConfigKefuDao as well.
     */
    private String qqUrl;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public void setQqUrl(String qqUrl) {
        this.qqUrl = qqUrl;
    }
}
