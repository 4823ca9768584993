// Stand-in for the Pangle (CSJ) ads SDK (not served): a loaded reward video. The stand-in SDK never loads one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}
