// Stand-in for the Qiyu customer-service SDK (not served): keeps the config and the init state. There is no
// chat service to reach, so opening the chat only tells the user it is unavailable.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {
    private static Context sContext;
    private static String sAppKey;
    private static YSFOptions sOptions;
    private static UnicornImageLoader sImageLoader;
    private static boolean sInit;

    /** Stores the settings; the SDK starts later in initSdk (after the user agreed to the privacy terms). */
    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        sContext = context.getApplicationContext();
        sAppKey = appKey;
        sOptions = options;
        sImageLoader = imageLoader;
        return true;
    }

    public static void initSdk() {
        sInit = sContext != null;
    }

    public static boolean isInit() {
        return sInit;
    }

    public static YSFOptions getOptions() {
        return sOptions;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
