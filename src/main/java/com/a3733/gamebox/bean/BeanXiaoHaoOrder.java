/*
 * Holds one order: its id, countdown, gold amount, member id, game, platform list, an int status
 * with a BeanStatus for display, a trade snapshot, a video url and two ids, ss_id and xh_id.
 * ss_id, video_url and xh_id are renamed through @SerializedName.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * An order for a xiaohao trade.
 */
public class BeanXiaoHaoOrder implements Serializable {

    /**
     * A long, so it holds values past the int range; its unit is not stated here, so confirm it
     * before showing it as time.
     */
    private long countdown;
    private BeanGame game;
    private int goldNum;
    private int memId;
    private String orderId;
    private List<BeanPlatform> platforms;
    @SerializedName("ss_id")
    private int ssId;
    /**
     * status and statusInfo are set independently; nothing here checks that the codeX of
     * statusInfo matches status.
     */
    private int status;
    private BeanStatus statusInfo;
    /**
     * Stays null when the reply has no tradeSnapshot key, so callers check it before reading it.
     */
    private BeanTradeSnapShot tradeSnapshot;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("xh_id")
    private int xhId;

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<BeanPlatform> platforms) {
        this.platforms = platforms;
    }

    public int getSsId() {
        return ssId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BeanStatus getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(BeanStatus statusInfo) {
        this.statusInfo = statusInfo;
    }

    public BeanTradeSnapShot getTradeSnapshot() {
        return tradeSnapshot;
    }

    public void setTradeSnapshot(BeanTradeSnapShot tradeSnapshot) {
        this.tradeSnapshot = tradeSnapshot;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getXhId() {
        return xhId;
    }

    public void setXhId(int xhId) {
        this.xhId = xhId;
    }
}
