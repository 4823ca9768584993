/*
 * One answer's text, creation time, integer status and author as a BeanUserInfo; used in
 * BeanAnswer lists and in JBeanGameQuestionDetail pages.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.BeanUserInfo;
import java.io.Serializable;

/**
 * An answer with its author, shown on the question detail page.
 */
public class BeanAnswerDetail implements Serializable {

    private String content;
    private long createTime;
    private int status;
    /**
     * Serializing an answer also serializes this object, so that succeeds only if BeanUserInfo is
     * Serializable.
     */
    private BeanUserInfo userInfo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BeanUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BeanUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
