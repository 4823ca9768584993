/*
 * Shows a fullscreen three-page welcome guide and checks the phone-state permission. onCreate
 * hides the system bars, runs checkPermissions, then builds one page per entry of bgImages with a
 * top-to-bottom gradient from bgGradients and hands them to a ViewPager. Only the last page shows
 * the enter button; tapping it, or tapping a page while index 2 is current, starts MainActivity
 * and finishes this activity. Whether the permission is granted, denied or already held,
 * enterMainActivity re-applies fullscreen, refreshes user data and initializes analytics, without
 * navigating.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.a3733.gamebox.adapter.pageradapter.GuideViewPagerAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import util.ActivityNavigator;
import util.PermissionCallback;
import util.PermissionUtils;

import app.service.AnalyticsManager;

/**
 * 欢迎页 Activity
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * The page count comes from this array; bgGradients needs a row for each entry, and the checks
     * for index 2 below treat the third page as the last.
     */
    public static final int[] bgImages = {
            R.mipmap.bg_check_in,
            R.mipmap.bg_check_in,
            R.mipmap.bg_check_in};

    /**
     * Each row holds the top and bottom color of one page's gradient, as packed ARGB ints.
     */
    public static final int[][] bgGradients = {
            {-7897346, -13509890},
            {-617395, -85923},
            {-16079680, -16719960}};

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    public List<View> pages = new ArrayList<>();
    /**
     * Set on the first checkPermissions call, so the permission is asked for at most once per
     * activity instance.
     */
    public boolean permissionRequested;
    public AlertDialog permissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void initToolbar() {
    }

    //生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupFullscreen();
        checkPermissions();

        // 引导页
        for (int i = 0; i < bgImages.length; i++) {
            View viewPageItem = LayoutInflater.from(activity).inflate(R.layout.welcome_three,
                    null);
            viewPageItem.setBackgroundDrawable(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            bgGradients[i][0],
                            bgGradients[i][1],
                    }
            ));
            ImageView ivImg = viewPageItem.findViewById(R.id.ivImg);
            ivImg.setImageResource(bgImages[i]);
            ViewGroup.LayoutParams params = ivImg.getLayoutParams();
            // The image takes 80% of the screen width, and its height is that width times a fixed
            // factor, e.g. a 1080 px wide screen gives 864 by 1400 px after truncation.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = (int) (params.width * 1.6213872f);

            ivImg.setLayoutParams(params);

            View tvComeIn = viewPageItem.findViewById(R.id.tvComeIn);
            tvComeIn.setVisibility(i == bgImages.length - 1 ? View.VISIBLE : View.GONE);
            // throttleFirst drops repeated taps within 500 ms, so a double tap cannot start
            // MainActivity twice.
            RxView.clicks(tvComeIn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
                            ActivityNavigator.start(activity, MainActivity.class);
                            finish();
                        }
                    });

            RxView.clicks(viewPageItem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Tapping anywhere on the third page also enters, matching the enter
                            // button; on earlier pages the tap is ignored.
                            if (viewPager.getCurrentItem() == 2) {
                                overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
                                ActivityNavigator.start(activity, MainActivity.class);
                                finish();
                            }
                        }
                    });
            pages.add(viewPageItem);
        }

        viewPager.setAdapter(new GuideViewPagerAdapter(pages));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                // The dots are the indicator's existing children; the one at the selected position
                // gets the focused image, and on the third page the row is made invisible, not
                // gone, so it keeps its space.
                int count = indicator.getChildCount();
                for (int i = 0; i < count; i++) {
                    indicator.getChildAt(i).setBackgroundResource(i == currentPosition ?
                            R.mipmap.ic_page_indicator_focused :
                            R.mipmap.ic_page_indicator);
                }
                indicator.setVisibility(currentPosition == 2 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the check each time the activity returns to the foreground; after the first
        // request, only the dialog branch can act.
        checkPermissions();
    }

    public void checkPermissions() {
        String[] neededPermissions = new String[]{
                Manifest.permission.READ_PHONE_STATE
        };
        // While permissionDialog is shown, a call only checks whether the permission is now held;
        // if so, the dialog is dismissed and enterMainActivity runs, otherwise nothing happens.
        if (null != permissionDialog && permissionDialog.isShowing()) {
            if (PermissionUtils.hasPermissions(activity, neededPermissions)) {
                permissionDialog.dismiss();
                enterMainActivity();
            }
            return;
        }

        if (permissionRequested)
            return;
        permissionRequested = true; // 不管是否有权限都只申请一次

        if (PermissionUtils.hasPermissions(activity, neededPermissions)) {
            enterMainActivity();
        } else {
            requestPermissions(neededPermissions);
        }
    }

    public final void enterMainActivity() {
        // Fullscreen flags are applied again after the permission flow.
        setupFullscreen();

        GameBoxHelper.refreshUserData(activity);
        AnalyticsManager.getInstance().init(activity);
    }

    public final void requestPermissions(String[] neededPermissions) {
        // Both outcomes run enterMainActivity, so the guide goes on whether or not the permission
        // is granted.
        PermissionUtils.requestPermissionsIfNeeded(activity, neededPermissions, new PermissionCallback() {
            @Override
            public void onResult(boolean allGranted) {
                enterMainActivity();
            }

            @Override
            public void onDenied() {
                enterMainActivity();
            }
        });
    }

    public final void setupFullscreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sticky immersive mode with hidden navigation is only set on KitKat and up; older
            // versions get the fullscreen flag alone.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

}
