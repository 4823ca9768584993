package com.a3733.gamebox.widget.guideview;

import android.widget.ImageView;

/**
 * The coupon guide: its "got it" button, bound by CouponGuideView_ViewBinding.
 */
public class CouponGuideView {
    ImageView btnKnow;
}
