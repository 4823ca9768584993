/*
 * Shared base for the app's ordinary screens, built on HMBaseActivity. Before the parent's
 * onCreate runs, it asks the subclass whether the status bar should be transparent. If so, it then
 * sets the window to draw a transparent status bar with the content laid out under it. After
 * creation, onPostCreate calls the initData hook, and finish adds a slide-out animation unless a
 * subclass turns it off. showHideNightShadow adds or removes a dimming overlay on the content
 * view, following the night-mode flag from AppManager.
 */
package com.a3733.gamebox.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.service.AppManager;
import cn.melsavio.libraries.base.HMBaseActivity;

/**
 * 应用里普通界面的基类：可选透明状态栏；布局、Intent 和标题栏的处理见 HMBaseActivity
 */
public abstract class BaseActivity extends HMBaseActivity {

    /**
     * Cached result of isTransStatusBar, taken once at the very start of onCreate.
     */
    public boolean translucentStatusBar;

    /**
     * @return 是否让内容延伸到透明的状态栏下面
     */
    public boolean isTransStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field already holds the subclass's answer while the
        // parent's onCreate runs.
        translucentStatusBar = isTransStatusBar();
        super.onCreate(savedInstanceState);
        // These window calls need API 21 or later; on older devices the request has no effect.
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because
        // setStatusBarColor only takes effect under those flags, and the layout flags let content
        // extend beneath the bar.
        if (translucentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has returned, so views it looked up there are ready
        // for initData.
        initData();
    }

    /**
     * 界面创建完（子类 onCreate 之后）调用，用于加载数据
     */
    public void initData() {
        // 默认没有数据要加载
    }

    /**
     * @return 关闭界面时是否不要滑出动画
     */
    public boolean isBackAnimationDisabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override is called after super.finish(), where it replaces the default
        // exit animation.
        if (!isBackAnimationDisabled()) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /**
     * 夜间模式（系统深色主题）时在界面上盖一层半透明的暗色，否则去掉这层
     */
    public void showHideNightShadow() {
        ViewGroup content = findViewById(android.R.id.content);
        // The tag lets the overlay be found again, so repeated calls add at most one overlay and
        // removal finds that same view.
        View shadow = content.findViewWithTag("night_shadow");
        boolean night = AppManager.getInstance().isNightMode();
        if (night && shadow == null) {
            shadow = new View(this);
            shadow.setTag("night_shadow");
            // ARGB black with alpha 0x66 (102 of 255), about 40 percent opacity.
            shadow.setBackgroundColor(0x66000000);
            // A non-clickable view does not consume touches, so taps still reach the views
            // underneath.
            shadow.setClickable(false);
            content.addView(shadow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (!night && shadow != null) {
            content.removeView(shadow);
        }
    }
}
