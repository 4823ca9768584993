/*
 * Holds one trade snapshot as it arrives in JSON, with each field filled from the key named in its
 * SerializedName annotation and exposed through plain getters and setters. getSecret is the only
 * method that does more than read or write a field: on each call it turns the stored encrypted
 * text into plain text by RSA public-key decryption through RsaUtil, using a key obtained from
 * AppEnvironment. The decrypted value is never written back. The class is Serializable, so a whole
 * snapshot can be passed on as one object.
 */
package com.a3733.gamebox.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.crypto.RsaUtil;

/**
 * 快照
 */
public class BeanTradeSnapShot implements Serializable {

    // 商品id
    @SerializedName("trade_id")
    private int tradeId;
    // 快照id
    @SerializedName("ss_id")
    private int ssId;
    // 快照标题
    @SerializedName("title")
    private String title;
    // 图片地址
    @SerializedName("images")
    private List<String> images;
    // 设备来源
    @SerializedName("device_from")
    private int deviceFrom;
    // 分区
    @SerializedName("game_area")
    private String gameArea;
    // 以前购买价格
    @SerializedName("pay_sum")
    private String paySum;
    // 商品价格
    @SerializedName("price")
    private String price;
    // 平台币
    @SerializedName("gain_ptb")
    private int gainPtb;
    // 快照展示的时间
    @SerializedName("show_time")
    private long showTime;
    // 文字描述
    @SerializedName("desc")
    private String desc;
    // 加密的账号信息
    @SerializedName("secret")
    private String secret;
    // 备注
    @SerializedName("remark")
    private String remark;
    // 状态
    @SerializedName("ss_status")
    private int ssStatus;

    public String getDesc() {
        return desc;
    }

    public int getDeviceFrom() {
        return deviceFrom;
    }

    public int getGainPtb() {
        return gainPtb;
    }

    public String getGameArea() {
        return gameArea;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this snapshot. It is null when
     * the JSON had no images key and setImages was never called.
     */
    public List<String> getImages() {
        return images;
    }

    public String getPaySum() {
        return paySum;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Decrypts on every call instead of caching, so the field always keeps the encrypted text, and
     * setSecret must be given encrypted text, not plain text.
     */
    public String getSecret() {
        // A null or empty secret gives an empty string before any decryption is tried, so no key
        // lookup happens for snapshots without account data.
        if(TextUtils.isEmpty(secret)) {
            return "";
        } else {
            // The key literal is passed to getPublicKey, and what that returns is used as the
            // decryption key together with the stored secret.
            try {
                // 用公钥解密
                return RsaUtil.publicDecrypt(secret,
                        api.AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
            } catch (Exception e) {
                // Any exception from the key lookup or the decryption ends up here and is only
                // printed; nothing is thrown to the caller.
                e.printStackTrace();
            }
            // Reached only after decryption throws. A failed decryption and an absent secret
            // therefore both give an empty string, and callers cannot tell them apart.
            return "";
        }
    }

    public long getShowTime() {
        return showTime;
    }

    public int getSsId() {
        return ssId;
    }

    public int getSsStatus() {
        return ssStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceFrom(int deviceFrom) {
        this.deviceFrom = deviceFrom;
    }

    public void setGainPtb(int gainPtb) {
        this.gainPtb = gainPtb;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public void setSsStatus(int ssStatus) {
        this.ssStatus = ssStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }
}
