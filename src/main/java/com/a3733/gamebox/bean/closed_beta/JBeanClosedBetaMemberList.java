/*
 * Gson target for the test member list reply, whose data is a single string; a JSON object or
 * array in that place makes Gson fail with JsonSyntaxException.
 */
package com.a3733.gamebox.bean.closed_beta;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of `api/internal_test/getTestMemList`.
 */
public class JBeanClosedBetaMemberList extends JBeanBase implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
