package com.a3733.gamebox.bean;

/**
 * Reply of a gift-card read or a prize claim: data is the card with its code.
 */
public class JBeanCardDetail extends JBeanBase {

    /**
     * Serializable through JBeanBase. It is null when data is absent from the reply.
     */
    private BeanCard data;

    public BeanCard getData() {
        return data;
    }

    public void setData(BeanCard data) {
        this.data = data;
    }
}
