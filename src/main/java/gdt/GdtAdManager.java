package gdt;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Tencent (GDT) ads: the app id and ad positions the server configures (by state: 1 express,
 * 2 interstitial, 3 reward video, 4 splash, 5 kept as sent), and starting the SDK with them.
 */
public class GdtAdManager {

    public static boolean enabled;
    public static String appId;
    public static String positionIdState1;
    public static String positionIdState2;
    public static String positionIdState3;
    public static String positionIdState5;
    public static String splashPositionId;

    /** Starts the SDK when an app id came; the ad helpers then get their positions. */
    public static void init(Context context) {
        // A null or empty app id turns ads off, and the SDK is not started.
        enabled = !TextUtils.isEmpty(appId);
        if (enabled) {
            GDTAdSdk.init(context, appId);
        }
        // GdtAdHelper keeps copies, so init must run again after these fields change. The
        // positions are copied even when ads are off; positionIdState5 and splashPositionId are
        // not passed on.
        GdtAdHelper.enabled = enabled;
        GdtAdHelper.expressPosId = positionIdState1;
        GdtAdHelper.interstitialId = positionIdState2;
        GdtAdHelper.rewardId = positionIdState3;
    }
}
