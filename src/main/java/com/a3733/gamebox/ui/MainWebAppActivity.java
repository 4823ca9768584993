/*
 * Hosts a WebView that loads a URL from the launching Intent and, when asked, exposes a JavaScript
 * bridge named "BOX". onCreate sets up status bar padding, the update check and SDK init, the
 * progress bar tint, the settings button and the WebView settings. onPostCreate then attaches the
 * bridge and loads either htmlContent or url. File chooser requests from the page go to a gallery
 * picker or the system content picker, and the pending callback waits in filePathCallback until a
 * picker or onActivityResult answers it. onResume either reloads once after a login or calls the
 * page's onResume() script, and back presses walk the WebView history before a double-press exit.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.util.WebViewUtils;
import com.a3733.gamebox.widget.dialog.SetWebAppDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ActivityInit;
import app.common.UriPathUtils;

import app.webbridge.WebAppBridge;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.DensityUtils;
import util.Logger;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import app.service.SdkInitializer;
import app.service.UpdateChecker;
import app.service.AnalyticsManager;
import app.service.UserManager2;

import bus.RxBus;

/**
 * 可以调用js代码的WebView类
 */
public class MainWebAppActivity extends BaseActivity {

    /**
     * Always enables the JS bridge.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    /**
     * An empty or null url only shows a toast and opens nothing. The "url" and "add_js" extras are
     * read back in initData.
     */
    public static void start(Context context, String url, boolean addJs) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, MainWebAppActivity.class);
        intent.putExtra("url", url);
        // 是否添加js以提供js交互的能力
        intent.putExtra("add_js", addJs);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Sets the same two extras as start, but the caller receives a result under requestCode. No
     * status bar or progress colour extras are set, so initData uses its defaults.
     */
    public static void startForResult(Activity activity, String url, boolean addJs, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(activity, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(activity, MainWebAppActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("add_js", addJs);
        activity.startActivityForResult(intent, requestCode);
    }

    public String url;
    /**
     * When non-empty, this is rendered instead of url, and the activity then listens for a
     * "finish_activity" bus event.
     */
    public String htmlContent;
    public boolean addJs;
    public boolean hideStatusBar;

    /**
     * Starts as the login state read in initData. onResume reloads only when this is still false
     * and the user is now logged in, then sets it true so the reload happens once.
     */
    public boolean needReload;
    /**
     * Stays false until the first onResume ends, so that first resume neither reloads nor calls
     * page script.
     */
    public boolean hasResumed;
    /**
     * White is the default and means the progress drawable is left unchanged.
     */
    public int progressBarColor;

    /**
     * Time of the back press that showed the exit toast. It is compared against a 2000 ms window.
     */
    public long lastBackPressTime;

    public String pageTitle;
    public WebAppBridge jsBridge;
    public UpdateChecker jsHelper;
    /**
     * Exists only on the htmlContent path and is disposed in onDestroy.
     */
    public Disposable eventSubscription;
    /**
     * Set by the bus event and acted on in the next onResume, which finishes the activity.
     */
    public boolean finishRequested;

    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.ivSetting)
    View ivSetting;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True selects up to 9 images through selectPictures. False selects a single picture.
     */
    public boolean morePhotoUp; // 是否多图上传
    public int sessionMode;
    // 网页选择文件的请求码
    public static final int REQUEST_FILE_PICKER = 111;
    /**
     * The pending WebView chooser callback. It is nulled after being answered so a later result
     * cannot answer it again.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_webapp;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            // Without the extra the bridge stays off, though both start methods always set it.
            addJs = intent.getBooleanExtra("add_js", false);
            hideStatusBar = intent.getBooleanExtra("hide_status_bar", false);
            // Defaults to white so that an absent extra counts as no custom colour in
            // setupProgressBar.
            progressBarColor = intent.getIntExtra("progressbar_color", getResources().getColor(R.color.white));
            morePhotoUp = intent.getBooleanExtra("is_more_photo_up", false);
        }
        sessionMode = AppInfoUtil.getVersionCode(activity);
        jsHelper = new UpdateChecker(activity);
        needReload = UserManager2.getInstance().isLoggedIn();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The bridge is added before any load, because WebView exposes injected objects only from
        // the next page load onward.
        if (addJs) {
            addJsInterface(webView);
        }
        if (!isEmpty(htmlContent)) {
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            // Only strings equal to "finish_activity" set the flag; every other string on the bus
            // is ignored.
            eventSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (TextUtils.equals("finish_activity", s)) {
                        finishRequested = true;
                    }
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These steps run before onPostCreate loads content. Settings, clients and the file
        // chooser are therefore in place for the first page.
        initStatusBar();
        initAnalytics();

        setupProgressBar();
        initListener();
        setupWebView();
    }

    public final void initStatusBar() {
        ActivityInit.init(this);
        if (translucentStatusBar) {
            // Pushes content below a translucent status bar by its height while keeping the other
            // paddings.
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtils.getStatusBarHeight(getResources()), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        if (hideStatusBar) {
            // 全屏
            getWindow().addFlags(1024);
        }
    }

    public final void initListener() {
        // throttleFirst drops taps within 500 ms after an accepted tap, so a quick double tap
        // opens one dialog. Choosing in the dialog finishes the activity.
        RxView.clicks(ivSetting)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 设置款
                        SetWebAppDialog dialog = new SetWebAppDialog(activity);
                        dialog.setOnChoose(new SetWebAppDialog.OnChooseListener() {
                            @Override
                            public void onChoose() {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                });

    }

    public final void setupProgressBar() {
        ActivityNavigator.setStatusBarLightMode(activity, true);

        try {
            // white为默认值
            if (progressBarColor != getResources().getColor(R.color.white)) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
                else
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

    public final void setupWebView() {
        WebViewUtils.setupWebView(webView, activity, swipeRefreshLayout, progressBar, createWebViewClient());
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Third-party cookies are enabled for this WebView only and are turned off again in
            // onDestroy.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings webSettings = webView.getSettings();

        // 自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        String userAgent = webSettings.getUserAgentString();
        // Keeps the default agent and appends a marker, for example "...Mobile Safari/537.36;
        // yyazwebview".
        userAgent += "; yyazwebview";
        webSettings.setUserAgentString(userAgent);

        webView.setWebChromeClient(new WebChromeClient() {
            // 这个方法监听网页加载的进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Saved so onActivityResult can answer it once the system picker returns.
                filePathCallback = callback;
                String[] acceptTypes = new String[]{};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }

                String acceptType = acceptTypes[0];
                if (acceptType.startsWith("image")) {

                    // 多图上传
                    if (morePhotoUp) {
                        // Passed to selectPictures together with the limit of 9, and refilled from
                        // each successful selection.
                        List<GalleryMagic.BeanImage> imagesPhoto = new ArrayList<>();
                        GalleryMagic.selectPictures(activity, new GalleryMagic.ImageCallback() {
                            @Override
                            public void onSuccess(List<GalleryMagic.BeanImage> beanImages) {

                                imagesPhoto.clear();
                                if (beanImages != null && beanImages.size()>0) {
                                    imagesPhoto.addAll(beanImages);
                                    filePathCallback = null;
                                    // Each selected path becomes a file Uri in selection order.
                                    // For example, two images give a two-element array.
                                    Uri[] uris = new Uri[beanImages.size()];
                                    for (int i = 0; i < beanImages.size(); i++) {
                                        uris[i] = Uri.fromFile(new File(beanImages.get(i).getPath()));
                                    }
                                    callback.onReceiveValue(uris);
                                }

                            }

                            @Override
                            public void onFailure(String reason) {
                                imagesPhoto.clear();
                                filePathCallback = null;
                                // Null tells the WebView the selection was cancelled.
                                callback.onReceiveValue(null);
                            }
                        }, 9, imagesPhoto);
                    } else {
                        // 单图选择
                        GalleryMagic.selectPicture(activity, new GalleryMagic.PathCallback() {
                            @Override
                            public void onSuccess(String path) {
                                filePathCallback = null;
                                callback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                            }

                            @Override
                            public void onFailure(String reason) {
                                filePathCallback = null;
                                callback.onReceiveValue(null);
                            }

                        });
                    }
                } else {

                    // Asks for camera and storage access. onResult opens ACTION_GET_CONTENT for
                    // any MIME type, and the result arrives in onActivityResult under
                    // REQUEST_FILE_PICKER.
                    PermissionUtils.requestPermissionsWithRationale(activity,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.you_need_camera_and_storage_permission_to_select_pictures), new PermissionCallback() {
                                @Override
                                public void onResult(boolean isOk) {
                                    // 文件类型
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    startActivityForResult(intent, REQUEST_FILE_PICKER);
                                }

                                @Override
                                public void onDenied() {
                                    // Denial answers the page with null and then offers the
                                    // settings dialog.
                                    filePathCallback = null;
                                    callback.onReceiveValue(null);
                                    PermissionUtils.showSettingsDialog(activity, getString(R.string.authorization_denied1), getString(R.string.no_permission_no_way_to_choose_pictures));
                                }
                            });

                }
                // True tells the WebView this activity will deliver the chooser result through the
                // callback.
                return true;
            }


        });

    }

    public void changeStatusBarColor(String colorStr) {
        try {
            if (rootView != null && !TextUtils.isEmpty(colorStr)) {
                // Color.parseColor accepts strings such as "#RRGGBB". An unparsable string throws
                // and is caught, which leaves the background unchanged.
                rootView.setBackgroundColor(Color.parseColor(colorStr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initAnalytics() {

        // A separate UpdateChecker instance from the jsHelper field runs the check.
        UpdateChecker jsHelper1 = new UpdateChecker(activity);
        jsHelper1.checkUpdate(false, true);

        SdkInitializer.getInstance().init(getApplication());

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // WebView history is used first; the activity closes only when there is no page to go back
        // to.
        if (webView.canGoBack()) {
             webView.goBack();
        } else {
            // Example: a press at 0 ms shows the toast and records 0. A press at 1500 ms then
            // exits, while a press at 2500 ms instead records a new time and shows the toast
            // again.
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                super.onBackPressed();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.show(activity, getString(R.string.exit_once_again));
            }
        }
    }

    public void setStatusBarVisibility(boolean isVisible) {
        try {
            Logger.debug("dbg", "setStatusBarVisibility:" + isVisible);
            if (rootView != null) {
                // Hidden means zero top padding. Visible means the status bar height as top
                // padding.
                int height = 0;
                if (isVisible) {
                    height = DensityUtils.getStatusBarHeight(getResources()); // 状态栏高度
                }
                Logger.debug("dbg", "height=" + height);
                int finalHeight = height;
                // View.post runs the padding change on the UI thread, so callers on other threads
                // can use this method. finalHeight exists because the Runnable can capture only an
                // effectively final value.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        rootView.setPadding(rootView.getPaddingLeft(), finalHeight, rootView.getPaddingRight(), rootView.getPaddingBottom());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                if (filePathCallback != null) {
                    // A cancelled picker or missing data gives null, which is answered with an
                    // empty array.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    if (result != null) {
                        // The content Uri is resolved to a file path. An unresolvable path answers
                        // the page with null.
                        String path = UriPathUtils.getPath(getApplicationContext(), result);
                        if (path != null) {
                            Uri fileResultUri = Uri.fromFile(new File(path));
                            if (fileResultUri != null) {
                                filePathCallback.onReceiveValue(new Uri[]{fileResultUri});
                            }
                        } else {
                            filePathCallback.onReceiveValue(null);
                        }
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                    }
                    filePathCallback = null;
                }
                break;
            // A successful result under code 1001 reloads the page; other result codes leave it as
            // is.
            case 1001:
                if (resultCode == RESULT_OK) {
                    webView.reload();
                }
                break;
            default:
                // Every other request code is handed to GalleryMagic.onActivityResult.
                GalleryMagic.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public final void addJsInterface(WebView webView) {
        jsBridge = new WebAppBridge(activity, webView);
        // Page scripts reach the bridge as the global object BOX.
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            // URL of the last page that finished loading, compared against in
            // shouldOverrideUrlLoading.
            public String lastUrl;
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pages without a title fall back to the web_browsing string.
                String title = view.getTitle();
                if (isEmpty(title))
                    title = getString(R.string.web_browsing);
                pageTitle = title;
                lastUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The shared check receives the activity's starting url and decides first. When it
                // handles the URL, the WebView does not load it.
                if (WebViewUtils.shouldOverrideUrl(activity, view, url, MainWebAppActivity.this.url)) {
                    return true;
                }
                // 与上次加载完成的地址相同时直接在当前页加载
                if (lastUrl != null && lastUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }
                // False lets the WebView load every other URL itself.
                return false;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().init(activity);

        // Applies a finish requested through the bus before any reload or script call.
        if (finishRequested) {
            finish();
            return;
        }
        boolean isSessionExpired = false;
        // Example: logged out at start means needReload is false. After a login, the next resume
        // reloads and sets needReload to true, and every later resume calls the page's onResume()
        // instead.
        if (hasResumed) {
            if (!needReload && UserManager2.getInstance().isLoggedIn()) {
                webView.reload();
                needReload = true;
                isSessionExpired = false;
            } else {
                isSessionExpired = true;
            }
            // 未重新加载时通知网页onResume
            if (webView != null && isSessionExpired) {
                try {
                    // Runs the page's global onResume function. Exceptions are ignored.
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception ignored) {
                }
            }
        }
        hasResumed = true;
    }

    @Override
    public void onDestroy() {
        // Third-party cookies are switched back off before the WebView is destroyed. Bridge and
        // bus subscriptions are disposed next, and super.onDestroy runs last.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, false);
        }
        webView.destroy();
        if (jsBridge != null) {
            // 处理订阅
            jsBridge.disposeSubscriptions();
        }
        RxBus.dispose(eventSubscription);
        super.onDestroy();
    }
}
