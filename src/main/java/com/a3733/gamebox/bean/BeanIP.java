package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * The client ip the server reported, kept locally.
 */
public class BeanIP implements Serializable {

    /**
     * Null until set. BeanIPDao then leaves the IP column NULL.
     */
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
