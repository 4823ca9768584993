// Stand-in for the Pangle (CSJ) ads SDK (not served): a load error; here always "no ad".
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    /** Pangle's code for "no ad to fill". */
    public static final int NO_AD = 20001;

    private final int mCode;
    private final String mMsg;

    public CSJAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
