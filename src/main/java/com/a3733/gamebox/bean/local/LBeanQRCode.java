/*
 * Stores one scanned QR code text with its row id and an updatedAt number. LBeanQRCodeDao persists
 * it into LBEAN_QRCODE.
 */
package com.a3733.gamebox.bean.local;

import java.io.Serializable;

/**
 * A scanned QR code, kept locally.
 */
public class LBeanQRCode implements Serializable {

    private Long id;
    private String content;
    /**
     * A primitive long, so it can't be null; it stays 0 until set.
     */
    private long updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
