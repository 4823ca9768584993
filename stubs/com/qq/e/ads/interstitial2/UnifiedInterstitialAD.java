// Stand-in for the Tencent GDT ads SDK (not served): an interstitial that answers "no ad" through the listener.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String mPosId;
    private UnifiedInterstitialADListener mListener;
    private boolean mShown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onNoAD(AdError.noAd());
                }
            }
        });
    }

    /** No ad is ever received, so there is never one to show. */
    public boolean isValid() {
        return false;
    }

    /** Shows a received ad; none is received here, so nothing opens. */
    public void show() {
        mShown = isValid();
    }

    /** Closes a shown ad and tells the listener. */
    public void close() {
        if (mShown && mListener != null) {
            mShown = false;
            mListener.onADClosed();
        }
    }

    public void destroy() {
        mListener = null;
    }
}
