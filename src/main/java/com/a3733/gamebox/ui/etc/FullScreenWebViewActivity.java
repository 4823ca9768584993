/*
 * Hosts a WebViewFragment full screen with no toolbar, locked to sensor landscape or to portrait.
 * Every start overload funnels into the four-argument one. Its url, title and is_landscape extras
 * are read back by readIntentExtras into the fields that onCreate uses.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.WebViewFragment;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;

/**
 * 全屏打开网页（H5 游戏、外部链接）：没有标题栏和状态栏，可横屏
 */
public class FullScreenWebViewActivity extends BaseActivity {

    public String url;
    public String title;
    public boolean isLandscape;
    public WebViewFragment webViewFragment;

    public static void start(Activity activity, String url) {
        start(activity, url, false, null);
    }

    /**
     * 网页 JS 调用：isLandscape 为 "1" 或 "true" 时横屏
     */
    public static void start(Activity activity, String url, String isLandscape) {
        // Any value other than "1" or a case-insensitive "true" opens in portrait, and that
        // includes null.
        start(activity, url, "1".equals(isLandscape) || "true".equalsIgnoreCase(isLandscape), null);
    }

    public static void start(Activity activity, String url, boolean isLandscape, String title) {
        Intent intent = new Intent(activity, FullScreenWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_landscape", isLandscape);
        intent.putExtra("title", title);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        isLandscape = intent.getBooleanExtra("is_landscape", false);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation lock is requested on every creation, so a recreated screen keeps the
        // same lock.
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityNavigator.setFullScreen(this, true);
        if (title != null) {
            setTitle(title);
        }
        // A fragment is added only on first creation. After recreation the fragment manager has
        // already restored it into flContent, so it is looked up instead of being added a second
        // time.
        if (savedInstanceState == null) {
            webViewFragment = WebViewFragment.newInstance(url, title, false);
            webViewFragment.hideTitle();
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, webViewFragment).commit();
        } else {
            webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.flContent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to the held fragment; if the lookup after recreation found
        // nothing, they are not passed on.
        if (webViewFragment != null) {
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
