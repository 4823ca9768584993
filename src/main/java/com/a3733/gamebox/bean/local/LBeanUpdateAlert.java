/*
 * Stored entity pairing a package name with a timestamp and a row id; LBeanUpdateAlertDao keeps at
 * most one row per non-null package name.
 */
package com.a3733.gamebox.bean.local;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The last time an update alert was shown for a package.
 */
public class LBeanUpdateAlert implements Serializable {

    private Long id;
    /**
     * Only this field has a JSON name, so Gson maps it to package_name while the other fields keep
     * their Java names.
     */
    @SerializedName("package_name")
    private String packageName;
    private long updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
