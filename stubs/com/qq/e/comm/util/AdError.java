// Stand-in for the Tencent GDT ads SDK (not served): the error handed to listeners; here always "no ad".
package com.qq.e.comm.util;

public class AdError {
    /** GDT's code for "no ad to show". */
    public static final int NO_AD = 5004;

    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    /** The answer every stand-in request gets: no ad, as nothing serves ads here. */
    public static AdError noAd() {
        return new AdError(NO_AD, "没有广告");
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
