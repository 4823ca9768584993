/*
 * Plain holder that Gson turns into one JSON object; every field except versionCode keeps its Java
 * name as its key.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * App and login info handed to a web page through the JS bridge.
 */
public class JSBeanAuthInfo implements Serializable {

    private String appName;
    private String channel;
    private String company;
    /**
     * Primitive, so it is false until setTest is called, and it is always written to JSON.
     */
    private boolean test;
    /**
     * Null until set; Gson leaves null fields out of its output unless serializeNulls is enabled,
     * so an unset token produces no token key.
     */
    private String token;
    private String uuid;
    /**
     * Written and read under the key version_code, unlike the camelCase keys of the other fields;
     * 0 until set.
     */
    @SerializedName("version_code")
    private int versionCode;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
