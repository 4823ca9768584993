/*
 * Hosts the coupon center: a transparent toolbar over a top background image, with four tabs of
 * coupon lists. onCreate adds the tabs to pagerAdapter, calls setupTabs and opens the first tab.
 * The right toolbar title leads to the user's coupons, or to login for guests. An RxBus
 * subscription is held from onCreate until onDestroy.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import display.ScreenUtils;

import bus.RxBus;

import util.ActivityNavigator;
import util.DensityUtils;

import app.service.UserManager2;

public class AllCouponActivity extends BaseTabActivity {

    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;

    public Disposable rxBusDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_all;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.coupon_collection_center));
        // The toolbar and the status bar spacer are transparent so the top image shows behind
        // them.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setTitleBgColor(R.color.transparent);
        toolbar.setTextRightTitle(getString(R.string.my_voucher));
        toolbar.setLineViewVisibility(View.GONE);
        toolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                ActivityNavigator.start(activity, MyCouponActivity.class);
            }
        });
        ActivityNavigator.setStatusBarLightMode(activity, true);
        int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
        View viewStatusBar = findViewById(R.id.viewStatusBar);
        viewStatusBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The spacer takes the real status bar height, so the content below it starts under the
        // status bar.
        viewStatusBar.getLayoutParams().height = statusBarHeight;

        int width = ScreenUtils.getScreenWidth();
        // Keeps the image at a 750:488 ratio to the screen width, multiplying before dividing so
        // integer division loses little. For example, width 1080 gives 1080*488/750 = 702 px,
        // since 702.72 is truncated.
        ivTopBg.getLayoutParams().height = width * 488 / 750;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tab order and type codes: hot uses type 3, then the game tab, then highest discount with
        // type 1 and most recent with type 2. AllCouponFragment sends each number to the server as
        // the list type.
        pagerAdapter.addItem(AllCouponFragment.newInstance(3), getString(R.string.coupon_all_hot));
        pagerAdapter.addItem(AllCouponGameFragment.newInstance(), getString(R.string.coupon_all_game));
        pagerAdapter.addItem(AllCouponFragment.newInstance(1), getString(R.string.coupon_all_highest_discount));
        pagerAdapter.addItem(AllCouponFragment.newInstance(2), getString(R.string.coupon_all_recently));
        setupTabs();
        viewPager.setCurrentItem(0);
        initRxBus();
    }

    public final void initRxBus() {
        // Dropping any earlier subscription first keeps at most one alive; onDestroy releases it.
        RxBus.unsubscribe(rxBusDisposable);
        rxBusDisposable = RxBus.getInstance().toObservable(RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                rxBusBaseMessage.getCode();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(rxBusDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
