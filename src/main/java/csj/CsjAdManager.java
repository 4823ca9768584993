package csj;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ttad.TtAdHelper;

/**
 * Pangle (CSJ) ads: the app id and ad positions the server configures (by state: 1 express,
 * 3 reward video, 4 splash; 2 and 5 kept as sent), and starting the SDK with them.
 */
public class CsjAdManager {

    public static boolean enabled;
    public static String appId;
    public static String positionIdState1;
    public static String positionIdState2;
    public static String positionIdState3;
    public static String positionIdState5;
    public static String splashPositionId;

    /** Starts the SDK when an app id came; the ad helper then gets its positions. */
    public static void init(Context context) {
        // appId and the position ids must be set before init. A null or empty appId leaves the SDK
        // unstarted and ads off.
        enabled = !TextUtils.isEmpty(appId);
        if (enabled) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(appId)
                    .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                    .build());
        }
        // The helper is updated even when ads are off, so it sees enabled as false. Only positions
        // 1 and 3 are passed on.
        TtAdHelper.enabled = enabled;
        TtAdHelper.expressCodeId = positionIdState1;
        TtAdHelper.rewardSlotId = positionIdState3;
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }
}
