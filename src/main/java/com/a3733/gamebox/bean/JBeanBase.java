/*
 * Base of every reply bean here. Subclasses inherit code, msg, points and time and add their own
 * data field, and Gson fills all of them from the same JSON object.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Common reply envelope: {code, msg, points, time}. code 1 means success; subclasses add their
 * own "data".
 */
public class JBeanBase implements Serializable {

    /**
     * Defaults to 0 when the reply has no code key, so a missing code cannot be told apart from a
     * code of 0 that was sent.
     */
    private int code;
    private String msg;
    private List<BeanPoints> points;
    /**
     * A long, so the value fits whether it is counted in seconds or milliseconds.
     */
    private long time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BeanPoints> getPoints() {
        return points;
    }

    public void setPoints(List<BeanPoints> points) {
        this.points = points;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
