// Stand-in for the Pangle (CSJ) ads SDK (not served): the ad loader. Every request answers "no ad" through
// its listener on the main thread, so the app goes on (the splash goes to the main screen).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.List;

public class TTAdNative {
    private static final String NO_AD_MSG = "没有广告";

    TTAdNative(Context context) {
    }

    /**
     * Slot and timeout are ignored and loading always fails, unlike Pangle, which fetches an ad
     * within the timeout.
     */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(CSJAdError.NO_AD, NO_AD_MSG));
            }
        });
    }

    public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(CSJAdError.NO_AD, NO_AD_MSG);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(CSJAdError.NO_AD, NO_AD_MSG);
            }
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
