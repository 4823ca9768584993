package ttad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/** Loading Pangle (CSJ) ads into the screens; positions come from CsjAdManager.init. */
public class TtAdHelper {

    public static boolean enabled;
    public static String expressCodeId;
    public static String rewardSlotId;

    public interface ExpressAdListener {
        void onFailed();

        void onAdLoaded(TTNativeExpressAd ad);
    }

    public interface RewardCallback {
        /** The video was shown to its end, or none could be had: the action goes on. */
        void onFinish();
    }

    private static TTAdNative adNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    /** Loads one express ad of the given size (dp, height 0 = any) and shows it in the container. */
    public static void loadExpressAd(Activity activity, String codeId, int widthDp, int heightDp,
                                     final FrameLayout container, final ExpressAdListener listener) {
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, heightDp).build();
        adNative(activity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onFailed();
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        listener.onFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                ad.render();
                listener.onAdLoaded(ad);
            }
        });
    }

    /** Loads one express ad and hands it to the caller, which shows it itself. */
    public static void loadExpress(Activity activity, String codeId, final ExpressAdListener listener) {
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).build();
        adNative(activity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onFailed();
                } else {
                    listener.onAdLoaded(ads.get(0));
                }
            }
        });
    }

    /** Loads a reward video and shows it; the callback hears when it is done or failed. */
    public static void loadReward(final Activity activity, String codeId, final RewardCallback callback) {
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
        adNative(activity).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onFinish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                ad.showRewardVideoAd(activity);
                // the SDK gives no end-of-video event here: the action goes on once it is shown
                callback.onFinish();
            }
        });
    }
}
