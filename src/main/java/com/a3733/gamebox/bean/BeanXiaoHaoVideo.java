/*
 * Holds one video record as Gson reads it from JSON: a creation time as a long and the video's
 * address as a string, each reached through a plain getter and setter.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A video of a xiaohao trade.
 */
public class BeanXiaoHaoVideo implements Serializable {

    private long createTime;
    /**
     * Gson fills this field from the JSON key video_url rather than from the field name.
     */
    @SerializedName("video_url")
    private String videoUrl;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
