package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An installed app reported for the gold task (package name and title).
 */
public class BeanMakeGold implements Serializable {

    /**
     * Gson reads this from "package_name". BeanMakeGoldDao stores it under its own column name,
     * PACKAGE_NAME.
     */
    @SerializedName("package_name")
    private String packageName;
    private String title;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
