package com.a3733.gamebox.bean.homepage;

import java.io.Serializable;

/**
 * A subscribed game that opens a server soon (home page notice).
 */
public class BeanHomeSubscribeGame implements Serializable {

    /**
     * The only field, and it is null when the reply has no noticeWord key.
     */
    private String noticeWord;

    public String getNoticeWord() {
        return noticeWord;
    }

    public void setNoticeWord(String noticeWord) {
        this.noticeWord = noticeWord;
    }
}
