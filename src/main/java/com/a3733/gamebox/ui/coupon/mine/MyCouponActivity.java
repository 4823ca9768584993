/*
 * Tabbed screen of the user's own coupons, with three CouponFragment tabs, a toolbar link to the
 * coupon explanation page and a link to the all-coupons screen. onCreate fills the pager, clears
 * the new-coupon flag that a claim-all sets, and wires tvMore. Every onResume, the first included,
 * posts COUPON_REFRESH on the RxBus.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import api.H5Urls;

import service.UserManager;

import util.ActivityNavigator;
import util.ClickUtils;

import bus.RxBus;

public class MyCouponActivity extends BaseTabActivity {

    /**
     * String event posted to RxBus on each resume.
     */
    public static final String COUPON_REFRESH = "coupon_refresh";
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Opens the screen with an Intent that carries no extras.
     */
    public static void start(Context context, boolean isFromLogin) {
        ActivityNavigator.start(context, new Intent(context,
                                                                      MyCouponActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_mine;
    }

    @Override
    public void readIntentExtras() {

    }

    /**
     * tvMore opens AllCouponActivity at most once per 1000 ms.
     */
    public final void initListener() {
        // 可获取更多券
        RxView.clicks(tvMore)
                .throttleFirst(1000,
                               TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(
                                activity,
                                AllCouponActivity.class);
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_voucher));
        toolbar.setTextRightTitle(getString(R.string.instructions))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fast repeated taps on the right title are ignored.
                        if (!ClickUtils.isFastClick()) {
                            WebViewActivity.start(activity,
                                                        H5Urls.couponExplainUrl());
                        }
                    }
                });
        applyToolbarStyle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 可使用
        pagerAdapter.addItem(CouponFragment.newInstance(0), getString(R.string.available1));
        // 已使用
        pagerAdapter.addItem(CouponFragment.newInstance(2),
                  getString(R.string.used));
        // 已失效
        pagerAdapter.addItem(CouponFragment.newInstance(1),
                  getString(R.string.expired1));
        // Tabs appear as available, used, expired, but their CouponFragment arguments are 0, 2 and
        // 1, so tab position and argument differ.
        setupTabs();

        // Clears the flag that CouponListActivity.receiveAllCoupons sets.
        UserManager.getInstance().setHasNewCoupon(false);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.getDefault().post(COUPON_REFRESH);
    }
}
