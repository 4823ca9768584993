/*
 * Stored search key with its row id and timestamp, persisted by LBeanXiaoHaoGameSearchDao, where
 * each non-null key can appear in at most one row.
 */
package com.a3733.gamebox.bean.local;

import java.io.Serializable;

/**
 * A game search key of the xiaohao trade search, kept locally.
 */
public class LBeanXiaoHaoGameSearch implements Serializable {

    private Long id;
    private String searchKey;
    /**
     * A primitive, so never null; the DAO always binds it and reads it back as a number.
     */
    private long updatedAt;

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
