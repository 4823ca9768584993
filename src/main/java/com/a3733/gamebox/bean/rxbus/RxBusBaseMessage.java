package com.a3733.gamebox.bean.rxbus;

/**
 * Bus message: a code (10000 coupon changed, 10001 trade changed, 10002 search key, 10003/10004
 * classify refresh) and an object that goes with it.
 */
public class RxBusBaseMessage {

    private int code;
    /**
     * The type of object depends on code; cast only after checking the code, or a
     * ClassCastException follows.
     */
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
