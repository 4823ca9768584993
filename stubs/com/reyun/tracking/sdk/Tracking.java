// Stand-in for the Reyun tracking SDK (not served): keeps the init settings and logs the events the app
// reports. Nothing is sent anywhere, so no tracking device id is ever assigned (getDeviceId answers null).
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";
    private static InitParameters sParams;

    public static void initWithKeyAndChannelId(Context context, InitParameters params) {
        sParams = params;
        Log.d(TAG, "init, channel " + (params == null ? null : params.channelId));
    }

    public static boolean isInitialized() {
        return sParams != null;
    }

    /** The id the tracking server gives this device; null, as no server is reached. */
    public static String getDeviceId() {
        return null;
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        if (sParams == null) {
            return;
        }
        Log.d(TAG, "payment " + transactionId + " " + paymentType + " " + currencyType + " " + currencyAmount);
    }

    public static void exitSdk() {
        sParams = null;
    }
}
