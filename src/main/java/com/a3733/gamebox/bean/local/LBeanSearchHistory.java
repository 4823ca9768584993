/*
 * Plain entity for one stored search key with its row id and a timestamp; LBeanSearchHistoryDao
 * maps its three fields to table columns in the order id, searchKey, updatedAt.
 */
package com.a3733.gamebox.bean.local;

import java.io.Serializable;

/**
 * A search key the user searched, newest first by updatedAt.
 */
public class LBeanSearchHistory implements Serializable {

    /**
     * Boxed so it can be null: the DAO leaves _id unbound when null, so SQLite assigns one on
     * insert, and the new row id is then written back here.
     */
    private Long id;
    private String searchKey;
    private long updatedAt;

    public LBeanSearchHistory() {
    }

    public LBeanSearchHistory(Long id, String searchKey, long updatedAt) {
        this.id = id;
        this.searchKey = searchKey;
        this.updatedAt = updatedAt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
