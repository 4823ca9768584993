// Stand-in for the Tencent GDT ads SDK (not served): a reward video that answers "no ad" (onError) through
// the listener.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String mPosId;
    private final RewardVideoADListener mListener;
    private boolean mLoaded;
    private boolean mShown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        GDTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(AdError.noAd());
                }
            }
        });
    }

    /** Valid while a loaded video waits to be shown; none loads here. */
    public boolean isValid() {
        return mLoaded && !mShown;
    }

    public boolean hasShown() {
        return mShown;
    }

    /**
     * Only marks the video shown here; GDT plays it.
     */
    public void showAD() {
        if (isValid()) {
            mShown = true;
        }
    }
}
