/*
 * Stored per-class timestamp: LocalBeanNewsTimeDao keeps at most one row per non-null classId,
 * with updatedAt as a required number.
 */
package com.a3733.gamebox.bean.local;

import java.io.Serializable;

/**
 * The last time the news of a class were read.
 */
public class LocalBeanNewsTime implements Serializable {

    /**
     * Null until the DAO inserts the object and writes the new row id back.
     */
    private Long id;
    private String classId;
    private long updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
