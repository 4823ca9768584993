// Stand-in for the Tencent GDT ads SDK (not served): a splash ad that answers "no ad" through the listener,
// so the splash screen goes on.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String mPosId;
    private final SplashADListener mListener;
    /**
     * Unused here; in GDT, the longest wait for an ad.
     */
    private final int mFetchDelay;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mPosId = posId;
        mListener = listener;
        mFetchDelay = fetchDelay;
    }

    /** Fetches an ad for the container; none comes, so the listener hears onNoAD. */
    public void fetchAndShowIn(ViewGroup container) {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onNoAD(AdError.noAd());
                }
            }
        });
    }
}
