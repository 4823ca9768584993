/*
 * A collapsible header built in code with three layers. A content container sits below an 86dp
 * strip, a translucent grey mask lies over it, and a nav bar holds the back button and two tabs
 * inflated from item_new_game_nav. Call setHeaderHeight before setContentView or onScroll: it sets
 * the content height and the nav bar's lowest position, then calls onScroll(1) to expand. onScroll
 * maps progress 0..1 to the nav bar's top margin, the mask alpha and this view's height. At 0 it
 * also switches the activity root's background and the status bar mode. onPageScroll slides the
 * whole header sideways with a ViewPager.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.DensityUtils;

public class LayoutNewGameHeader extends FrameLayout {

    public float screenWidth;
    public View rootView;
    public View maskView;
    public FrameLayout contentContainer;
    public RelativeLayout navBar;
    public float maxTopMargin;
    public float headerHeight;
    public boolean statusBarColored;

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public LayoutNewGameHeader(@NonNull Context context) {
        this(context, null);
    }

    public LayoutNewGameHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutNewGameHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // 返回键监听不会被保存，始终返回 null
    public static OnBackPressedListener getOnBackPressedListener(LayoutNewGameHeader header) {
        return null;
    }

    public void attach(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager, false);
    }

    public final void initViews() {
        // Assumes the context is an Activity whose layout has a view with id rootView. onScroll
        // recolors that view.
        rootView = ((Activity)getContext()).findViewById(R.id.rootView);
        screenWidth =  getResources().getDisplayMetrics().widthPixels;

        contentContainer = new FrameLayout(getContext());
        // Starts 230dp tall, offset by the 86dp strip. setContentView later resizes it to
        // headerHeight.
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(230));
        params.topMargin = DensityUtils.dp2px(86);
        addView(contentContainer, params);

        maskView = new View(getContext());
        // The mask starts fully transparent. isShowing is true only at alpha exactly 1, which
        // onScroll sets at progress 0.
        maskView.setBackgroundColor(0xEEAAAAAA);
        maskView.setAlpha(0);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        navBar = new RelativeLayout(getContext());
        navBar.setClickable(true);
        navBar.setBackgroundColor(0xFF00FFFF);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(86));
        // Parked at screen height until setHeaderHeight calls onScroll(1) and moves it to
        // maxTopMargin.
        params.topMargin = getResources().getDisplayMetrics().heightPixels;
        addView(navBar, params);

        View navView = View.inflate(getContext(), R.layout.item_new_game_nav, navBar);
        ButterKnife.bind(this, navView);
        tabLayout = navView.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("新游"));
        tabLayout.addTab(tabLayout.newTab().setText("预约"));
        // throttleFirst passes only the first tap in each 500 ms window.
        RxView.clicks(btnBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                LayoutNewGameHeader.getOnBackPressedListener(LayoutNewGameHeader.this);
            }
        });
    }

    public boolean isShowing() {
        return maskView.getAlpha() == 1;
    }

    public void onPageScroll(int position, float positionOffset) {
        // Simplifies to -(position + positionOffset) * screenWidth. For example, position 0 with
        // offset 0.5 gives -0.5 of the width, and position 1 moves the header a full width left.
        setTranslationX(-positionOffset * screenWidth + (1 - position) * screenWidth - screenWidth);
    }

    public void onScroll(float progress) {
        // Out-of-range values are ignored rather than clamped.
        if (progress > 1 || progress < 0) return;

        maskView.setAlpha(1 - progress);

        // For example, maxTopMargin 600 and progress 0.5 put the nav bar at 300.
        int topMargin = (int)(maxTopMargin * progress);
        FrameLayout.LayoutParams params = (LayoutParams)navBar.getLayoutParams();
        // Skips the status bar work and relayout when repeated events land on the same pixel
        // margin.
        if (topMargin == params.topMargin)
            return;
        // statusBarColored makes the switch back to a white root happen once on leaving 0, not on
        // every later scroll step.
        if (progress == 0) {
            statusBarColored = true;
            rootView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            ActivityNavigator.setStatusBarLightMode((Activity) getContext(), false);
        } else {
            if (statusBarColored) {
                rootView.setBackgroundColor(Color.WHITE);
                ActivityNavigator.setStatusBarLightMode((Activity)getContext(), true);
            }
            statusBarColored = false;
        }
        params.topMargin = topMargin;
        ViewGroup.LayoutParams rootParam = getLayoutParams();
        // This view's layout params must already exist, so the view must sit in a parent. The
        // height shrinks from 86dp plus the full header at 1 to just the 86dp strip at 0.
        rootParam.height = DensityUtils.dp2px(86) + (int)(headerHeight * progress);
        requestLayout();
    }

    public void setContentView(View contentView) {
        contentContainer.removeAllViews();
        // Reads headerHeight, so setHeaderHeight must run first or the container gets height 0.
        contentContainer.getLayoutParams().height = (int) headerHeight;
        contentContainer.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderHeight(float headerHeight) {
        this.headerHeight = headerHeight;
        // Places the nav bar directly under the content area when fully expanded.
        this.maxTopMargin = DensityUtils.dp2px(86) + headerHeight;
        onScroll(1);
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
    }

    public interface OnBackPressedListener {
    }

}
