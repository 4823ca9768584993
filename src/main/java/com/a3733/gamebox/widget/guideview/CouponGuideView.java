package com.a3733.gamebox.widget.guideview;

/**
 * Holds no fields or behaviour.
 */
public class CouponGuideView {
}
