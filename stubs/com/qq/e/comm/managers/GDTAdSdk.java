// Stand-in for the Tencent GDT ads SDK (not served): keeps the app id; the ads it makes answer "no ad".
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    private static Context sContext;
    private static String sAppId;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appId) {
        sContext = context.getApplicationContext();
        sAppId = appId;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static String getAppId() {
        return sAppId;
    }

    /** Listeners are called on the main thread after the call returns, as the real SDK does. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
