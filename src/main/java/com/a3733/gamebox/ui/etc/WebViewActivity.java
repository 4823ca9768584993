/*
 * Hosts a WebViewFragment for a URL passed in the intent. Options include query params, a
 * right-side toolbar link, an add_js flag, and hiding the toolbar or status bar. The static
 * helpers differ only in which extras they put on the intent and whether they start for a result;
 * readIntentExtras reads those extras back into fields, with defaults. onCreate builds the
 * fragment from those fields once, and after recreation re-finds it by container id so
 * onActivityResult can keep forwarding results to it.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.WebViewFragment;
import com.xyzx.zxsq.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import util.ActivityNavigator;

/**
 * 打开一个网页：内容是 WebViewFragment；可选标题栏右侧菜单（MenuConfig，点击打开另一个网址）、
 * 不要标题栏、不要状态栏，以及带请求码启动（网页里 BOX.close(true) 时返回 RESULT_OK）
 */
public class WebViewActivity extends BaseActivity {

    /**
     * These extra keys are shared by the start helpers and readIntentExtras. KEY_ADD_JS's value is
     * also the argument key the fragment receives in onCreate.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_MENU = "menu";
    public static final String KEY_ADD_JS = "add_js";
    public static final String KEY_NO_TOOLBAR = "no_toolbar";
    public static final String KEY_NO_STATUS_BAR = "no_status_bar";
    public static final String KEY_ID = "id";

    /**
     * Filled from the intent in readIntentExtras and read by onCreate, isToolbarEnabled,
     * isTransStatusBar and initToolbar.
     */
    public String url;
    public HashMap<String, String> params;
    public MenuConfig menuConfig;
    public boolean addJs;
    public boolean noToolbar;
    public boolean noStatusBar;
    public WebViewFragment webViewFragment;

    /**
     * 标题栏右侧的菜单：文字 title，点击后打开 url
     */
    public static class MenuConfig implements Serializable {
        public String title;
        public String url;

        public MenuConfig(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Builds the base intent carrying only the URL; every helper below adds its own extras on top
     * of it.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    public static void start(Context context, String url) {
        ActivityNavigator.start(context, newIntent(context, url));
    }

    public static void start(Activity activity, String url) {
        start((Context) activity, url);
    }

    public static void start(Activity activity, String url, Map<String, String> params) {
        Intent intent = newIntent(activity, url);
        if (params != null) {
            // Copies the map into a HashMap so any Map implementation can be passed;
            // readIntentExtras casts the extra back to HashMap. With null params no extra is
            // written and the field stays null.
            intent.putExtra(KEY_PARAMS, new HashMap<>(params));
        }
        ActivityNavigator.start(activity, intent);
    }

    public static void start(Activity activity, String url, MenuConfig menu, boolean addJs) {
        Intent intent = newIntent(activity, url);
        // A null menu is allowed, in which case initToolbar adds no right-side title.
        intent.putExtra(KEY_MENU, menu);
        intent.putExtra(KEY_ADD_JS, addJs);
        ActivityNavigator.start(activity, intent);
    }

    public static void startNoToolBar(Context context, String url) {
        startNoToolBar(context, url, true);
    }

    public static void startNoToolBar(Activity activity, String url) {
        startNoToolBar((Context) activity, url, true);
    }

    public static void startNoToolBar(Context context, String url, boolean addJs) {
        Intent intent = newIntent(context, url);
        // Only the toolbar flag is set, so the status bar keeps its normal look.
        intent.putExtra(KEY_NO_TOOLBAR, true);
        intent.putExtra(KEY_ADD_JS, addJs);
        ActivityNavigator.start(context, intent);
    }

    public static void startNoToolBar(Activity activity, String url, boolean addJs) {
        startNoToolBar((Context) activity, url, addJs);
    }

    public static void startNoStatusBar(Context context, String url) {
        Intent intent = newIntent(context, url);
        intent.putExtra(KEY_NO_STATUS_BAR, true);
        ActivityNavigator.start(context, intent);
    }

    public static void startForResult(Activity activity, String url, boolean addJs, int requestCode) {
        Intent intent = newIntent(activity, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        // No bar flags are set, so the page keeps its toolbar, and the result goes to the calling
        // activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 订单支付页，关闭时把结果交给 activity 的 onActivityResult
     */
    public static void startByOrder(Activity activity, String url, int requestCode) {
        startForResult(activity, url, true, requestCode);
    }

    /**
     * 订单支付页，结果交给 fragment 的 onActivityResult
     */
    public static void startByOrder(Fragment fragment, String url, int requestCode) {
        // A fragment with no activity has nothing to build the intent from, so nothing is started.
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = newIntent(fragment.getActivity(), url);
        intent.putExtra(KEY_ADD_JS, true);
        // Started through the fragment so the result reaches the fragment's own onActivityResult
        // rather than only the activity's.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 小号详情里的购买支付页
     */
    public static void startByXiaoHaoDetail(Activity activity, String url, boolean addJs) {
        Intent intent = newIntent(activity, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        ActivityNavigator.start(activity, intent);
    }

    /**
     * 玩家推荐页；requestCode 小于 0 时不等结果
     */
    public static void startByPlayerRecommend(Activity activity, String url, int requestCode, boolean addJs,
                                              boolean noToolbar) {
        Intent intent = newIntent(activity, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        intent.putExtra(KEY_NO_TOOLBAR, noToolbar);
        // For example, -1 just opens the page, while 0 or more waits for a result under that code.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            ActivityNavigator.start(activity, intent);
        }
    }

    /**
     * 游戏活动（资讯）页，id 为活动的 id
     */
    public static void startByGameActive(Activity activity, String url, boolean addJs, String id) {
        Intent intent = newIntent(activity, url);
        intent.putExtra(KEY_ADD_JS, addJs);
        intent.putExtra(KEY_ID, id);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra(KEY_URL);
        params = (HashMap<String, String>) intent.getSerializableExtra(KEY_PARAMS);
        menuConfig = (MenuConfig) intent.getSerializableExtra(KEY_MENU);
        // The defaults differ by flag. add_js is on unless a caller explicitly passes false, while
        // both bar flags are off unless set, so start(context, url) gets add_js true and a visible
        // toolbar.
        addJs = intent.getBooleanExtra(KEY_ADD_JS, true);
        noToolbar = intent.getBooleanExtra(KEY_NO_TOOLBAR, false);
        noStatusBar = intent.getBooleanExtra(KEY_NO_STATUS_BAR, false);
    }

    @Override
    public boolean isToolbarEnabled() {
        // Either hiding flag removes the toolbar. noStatusBar also makes the status bar
        // transparent through isTransStatusBar.
        return !noToolbar && !noStatusBar;
    }

    @Override
    public boolean isTransStatusBar() {
        return noStatusBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The fragment is built only on a fresh start. The add_js flag is put into its
            // arguments right after newInstance, so it is kept along with the other arguments.
            webViewFragment = WebViewFragment.newInstance(url, "", noStatusBar, params);
            webViewFragment.getArguments().putBoolean("add_js", addJs);
            webViewFragment.hideTitle();
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, webViewFragment).commit();
        } else {
            // After recreation, the restored fragment is looked up in flContent so
            // onActivityResult still has a target.
            webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.flContent);
        }
    }

    @Override
    public void initToolbar() {
        // Skipped when there is no toolbar or no menu config, so the right-side title stays empty.
        if (toolbar != null && menuConfig != null) {
            toolbar.setTextRightTitle(menuConfig.getTitle());
            toolbar.getTv_right_title().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the menu URL in another WebViewActivity with default extras, so that
                    // page shows a toolbar and has add_js on.
                    WebViewActivity.start(activity, menuConfig.getUrl());
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 网页里打开的页面（选图、刷新窗口）把结果交给 WebViewFragment
        if (webViewFragment != null) {
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
