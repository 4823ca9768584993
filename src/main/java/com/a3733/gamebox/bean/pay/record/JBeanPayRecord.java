/*
 * Reply wrapper that adds a list of BeanPayRecord items under data to the fields inherited from
 * JBeanBase.
 */
package com.a3733.gamebox.bean.pay.record;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/user/payRecord`, `pay/api/payRecordList`.
 */
public class JBeanPayRecord extends JBeanBase implements Serializable {

    private List<BeanPayRecord> data;

    public List<BeanPayRecord> getData() {
        return data;
    }

    public void setData(List<BeanPayRecord> data) {
        this.data = data;
    }
}
