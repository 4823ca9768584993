// Stand-in for the Tencent GDT ads SDK (not served): the view of an express ad. The stand-in SDK never
// delivers one, so this is only the type the app keeps and destroys.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Only lays out here; GDT renders the ad.
     */
    public void render() {
        requestLayout();
    }

    /** Detaches the ad from its container and drops its content. */
    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
