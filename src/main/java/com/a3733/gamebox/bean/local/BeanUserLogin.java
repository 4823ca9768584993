/*
 * Stores one account remembered on the device: row id, username, avatar and password.
 * BeanUserLoginDao persists it, mapping each field to a column of BEAN_USER_LOGIN.
 */
package com.a3733.gamebox.bean.local;

import java.io.Serializable;

/**
 * An account logged in on this device, listed for a quick login.
 */
public class BeanUserLogin implements Serializable {

    /**
     * Boxed Long: null means the account was not yet inserted. The DAO writes the new row id here
     * after an insert.
     */
    private Long id;
    private String username;
    private String ivAvatar;
    private String password;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIvAvatar() {
        return ivAvatar;
    }

    public void setIvAvatar(String ivAvatar) {
        this.ivAvatar = ivAvatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
