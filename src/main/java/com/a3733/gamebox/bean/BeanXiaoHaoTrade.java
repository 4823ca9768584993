/*
 * Models a xiaohao trade listing: the game and its platforms, title, desc, remark, role name, game
 * area, images with a cover size, a price, gold amounts, the seller's member id and nickname, and
 * status data. It also stores timing values (payTime, showTime, xhDays, showDays), an optional
 * specified buyer, a view type and an h5 flag. Eight fields carry @SerializedName: gain_ptb,
 * game_area, pay_sum, show_time, ss_id, video_url, view_type and xh_id.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A xiaohao (sub-account) trade: game, price, images, status and seller.
 */
public class BeanXiaoHaoTrade implements Serializable {

    private String desc;
    /**
     * Read from the key gain_ptb; an int, so a missing key leaves 0.
     */
    @SerializedName("gain_ptb")
    private int gainPtb;
    private BeanGame game;
    @SerializedName("game_area")
    private String gameArea;
    /**
     * Three gold amounts are kept side by side: goldNum, goldNumNormal and goldNumVip. Nothing
     * here picks one of them, so the caller decides which one to show.
     */
    private int goldNum;
    private int goldNumNormal;
    private int goldNumVip;
    private int id;
    /**
     * Null when the reply has no imageInfo, so it is checked before width or height is read, for
     * example to size a cover.
     */
    private ImageInfoBean imageInfo;
    /**
     * The getter returns the stored list itself, so edits to the returned list change this trade.
     */
    private List<String> images;
    private int memId;
    private String nickname;
    /**
     * paySum is a String while price is a float, so the two amounts must be converted to one type
     * before they are compared.
     */
    @SerializedName("pay_sum")
    private String paySum;
    /**
     * payTime and showTime are longs with no unit stated here; showTime is read from show_time and
     * payTime from payTime.
     */
    private long payTime;
    private List<BeanPlatform> platforms;
    private String playFrom;
    private String playFromName;
    /**
     * An int whose values are not defined here; 0 is also what an unset field reads.
     */
    private int polishStatus;
    /**
     * A float keeps only about seven significant digits, so 0.1 is stored as roughly 0.100000001;
     * round it before showing or summing.
     */
    private float price;
    private String remark;
    private String roleName;
    private String secret;
    /**
     * showDays is a String while xhDays is an int, so the two day values cannot be used in place
     * of each other without conversion.
     */
    private String showDays;
    @SerializedName("show_time")
    private long showTime;
    /**
     * specifyMemId and specifyUsername are set separately; an unset specifyMemId reads 0.
     */
    private int specifyMemId;
    private String specifyUsername;
    @SerializedName("ss_id")
    private int ssId;
    private int status;
    /**
     * Kept apart from the int status; nothing here keeps the codeX of statusInfo in step with it.
     */
    private BeanStatus statusInfo;
    private String title;
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * Read from view_type; an int whose codes come from the sender, and 0 when the key is absent.
     */
    @SerializedName("view_type")
    private int viewType;
    private int xhDays;
    @SerializedName("xh_id")
    private int xhId;
    /**
     * A boolean field named h5 gets the getter isH5, so bean tools see a property named h5.
     */
    private boolean h5;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGainPtb() {
        return gainPtb;
    }

    public void setGainPtb(int gainPtb) {
        this.gainPtb = gainPtb;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getGameArea() {
        return gameArea;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getGoldNumNormal() {
        return goldNumNormal;
    }

    public void setGoldNumNormal(int goldNumNormal) {
        this.goldNumNormal = goldNumNormal;
    }

    public int getGoldNumVip() {
        return goldNumVip;
    }

    public void setGoldNumVip(int goldNumVip) {
        this.goldNumVip = goldNumVip;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ImageInfoBean getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfoBean imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getMemId() {
        return memId;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPaySum() {
        return paySum;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<BeanPlatform> platforms) {
        this.platforms = platforms;
    }

    public String getPlayFrom() {
        return playFrom;
    }

    public void setPlayFrom(String playFrom) {
        this.playFrom = playFrom;
    }

    public String getPlayFromName() {
        return playFromName;
    }

    public void setPlayFromName(String playFromName) {
        this.playFromName = playFromName;
    }

    public int getPolishStatus() {
        return polishStatus;
    }

    public void setPolishStatus(int polishStatus) {
        this.polishStatus = polishStatus;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getShowDays() {
        return showDays;
    }

    public void setShowDays(String showDays) {
        this.showDays = showDays;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getSpecifyMemId() {
        return specifyMemId;
    }

    public void setSpecifyMemId(int specifyMemId) {
        this.specifyMemId = specifyMemId;
    }

    public String getSpecifyUsername() {
        return specifyUsername;
    }

    public void setSpecifyUsername(String specifyUsername) {
        this.specifyUsername = specifyUsername;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getXhDays() {
        return xhDays;
    }

    public void setXhDays(int xhDays) {
        this.xhDays = xhDays;
    }

    public int getXhId() {
        return xhId;
    }

    public void setXhId(int xhId) {
        this.xhId = xhId;
    }

    public boolean isH5() {
        return h5;
    }

    public void setH5(boolean h5) {
        this.h5 = h5;
    }

    /**
     * Size of the trade's cover image, in pixels.
     */
    public static class ImageInfoBean implements Serializable {

        /**
         * Ints, so an unset size reads 0. For example, width 750 and height 420 give an aspect
         * ratio of about 1.79 when divided as floats, but integer division gives 1, and an unset
         * height of 0 would divide by zero.
         */
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
