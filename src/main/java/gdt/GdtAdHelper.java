/*
 * Wraps the Tencent SDK's express, interstitial and reward-video ads: each loader creates the SDK
 * object with a listener, starts loading at once and hands results to a small app callback.
 * Express ads are placed into the caller's container here, while interstitial and reward objects
 * are returned for the caller to show.
 */
package gdt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/** Loading Tencent (GDT) ads into the screens; positions come from GdtAdManager.init. */
public class GdtAdHelper {

    /**
     * Copies of GdtAdManager's switch and its state 1, 2 and 3 positions; they stay false and null
     * until its init runs.
     */
    public static boolean enabled;
    public static String expressPosId;
    public static String interstitialId;
    public static String rewardId;

    public interface ExpressAdListener {
        void onFailed();

        void onAdLoaded(NativeExpressADView ad);
    }

    public interface RewardCallback {
        /** The video is ready to be shown. */
        void onReward();

        /** The video was closed, or none could be had. */
        void onFinish();
    }

    /** Loads one express ad and shows it in the container. */
    public static void loadExpressAd(Activity activity, String posId, final FrameLayout container,
                                     final ExpressAdListener listener) {
        NativeExpressAD ad = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        // Each failure path (no ad, an empty list, a failed render) ends in
                        // onFailed, so a listener may hear onFailed after onAdLoaded when the
                        // later render fails.
                        listener.onFailed();
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> views) {
                        if (views == null || views.isEmpty()) {
                            listener.onFailed();
                            return;
                        }
                        NativeExpressADView view = views.get(0);
                        // Only the first view is used, as one ad is requested; the container is
                        // emptied first so a reload replaces the old ad instead of stacking.
                        container.removeAllViews();
                        container.addView(view, new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // The view is rendered once it is in the container; the outcome arrives
                        // through onRenderSuccess or onRenderFail.
                        view.render();
                        listener.onAdLoaded(view);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                        listener.onFailed();
                    }

                    // Render success, exposure, clicks and leaving the app need no action, since
                    // the view is already shown.
                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        // Closing removes the ad view; the listener is not told.
                        container.removeAllViews();
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                    }
                });
        // Requests one ad, matching the views.get(0) above.
        ad.loadAD(1);
    }

    public static UnifiedInterstitialAD loadInterstitial(Activity activity, String posId,
                                                         UnifiedInterstitialADListener listener) {
        // The ad is returned for the caller to show; this helper neither shows nor keeps it.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, posId, listener);
        ad.loadAD();
        return ad;
    }

    public static RewardVideoAD loadRewardVideo(Activity activity, String posId, final RewardCallback callback) {
        RewardVideoAD ad = new RewardVideoAD(activity, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // onReward fires as soon as the video has loaded, not from the SDK's own reward
                // callback below, which is left empty.
                callback.onReward();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                // Close and error both end in onFinish, so a caller may get onReward then
                // onFinish, or onFinish alone when loading fails.
                callback.onFinish();
            }

            @Override
            public void onError(AdError error) {
                callback.onFinish();
            }
        });
        ad.loadAD();
        return ad;
    }
}
