/*
 * Holds the game permission entries as a list of BeanPermission directly in data; null when unset.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/getPermissionInfo`.
 */
public class JBeanPermissionList extends JBeanBase implements Serializable {

    private List<BeanPermission> data;

    public List<BeanPermission> getData() {
        return data;
    }

    public void setData(List<BeanPermission> data) {
        this.data = data;
    }
}
