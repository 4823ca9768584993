// Stand-in for the Pangle (CSJ) ads SDK (not served): keeps the config and hands out the ad manager, whose
// requests all answer "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdConfig sConfig;
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static boolean isInitSuccess() {
        return sConfig != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Listeners are called on the main thread after the call returns, as the real SDK does. */
    static void post(Runnable r) {
        MAIN.post(r);
    }
}
