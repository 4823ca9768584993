package com.a3733.gamebox.bean.rxbus;

/**
 * Bus message that opens the classify tab, on the category with the given id (none: as it is).
 */
public class RxBusClassifyMessage {

    /**
     * Null when built with the no-argument constructor, which leaves the tab as it is.
     */
    private String classifyId;

    public RxBusClassifyMessage() {
    }

    public RxBusClassifyMessage(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyId() {
        return classifyId;
    }
}
