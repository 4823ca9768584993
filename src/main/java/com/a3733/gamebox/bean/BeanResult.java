package com.a3733.gamebox.bean;

/**
 * The raw reply fields read before the body is parsed: code, msg, data (still a string, maybe
 * encrypted), key/iv of an encrypted body, ip and time.
 */
public class BeanResult {

    /**
     * This class does not implement Serializable, so it cannot be used where a Serializable is
     * required. code is 0 when it is absent.
     */
    private int code;
    private String msg;
    /**
     * data stays a string so that it can be decrypted with key and iv before it is parsed.
     */
    private String data;
    private String key;
    private String iv;
    private String ip;
    /**
     * The unit of time is not stated in this class.
     */
    private long time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
