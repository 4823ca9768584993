/*
 * Hosts a web page in a fragment, loading either `url` or, when `htmlContent` is set, inline HTML.
 * It wires in a JavaScript bridge named "BOX", a file chooser, cookie settings and scroll-driven
 * header alpha. `readArguments` fills the config fields before `initView` uses them to style the
 * progress bar, set up the WebView and its clients, and load the content. The chrome client parks
 * the page's file callback in `filePathCallback`, and `onActivityResult` or the gallery callbacks
 * later answer it and clear it. `onResume` reloads on a logged-out to logged-in change and
 * otherwise calls the page's `onResume()`; `onDestroy` releases the WebView, bridge and bus
 * subscriptions.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.util.WebViewUtils;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;

import display.ScreenUtils;

import app.common.ActivityInit;
import app.common.UriPathUtils;

import app.webbridge.WebAppBridge;

import bus.RxBus;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.PermissionCallback;
import util.PermissionUtils;

import app.service.UpdateChecker;
import app.service.UserManager2;

public class MainWebViewFragment extends BaseFragment implements HeaderAlphaListener {

    /**
     * Request code for the system content picker; `onActivityResult` matches it to hand the chosen
     * file back to the page.
     */
    public static final int REQUEST_FILE_PICKER = 111;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public UpdateChecker statusBarHelper;

    public String url;
    /**
     * When non-empty, `initView` loads this markup instead of `url` and subscribes to bus events;
     * it must be set before `initView` runs to have any effect.
     */
    public String htmlContent;
    public boolean addJs;
    public boolean hideStatusBar;
    /**
     * Set to true when the bus delivers the string "finish_activity", which only happens on the
     * inline-HTML path.
     */
    public boolean finishActivity;

    public Disposable eventDisposable;
    public ScrollAlphaListener scrollListener;
    public WebAppBridge jsBridge;
    public int statusBarHeight;
    public int progressBarColor;
    /**
     * Holds the login state from `UserManager2` as last seen; `onResume` compares it with the
     * current state to decide whether to reload.
     */
    public boolean nightMode;
    public boolean morePhotoUp;
    public boolean autoLayoutHeight;
    /**
     * Pending callback from the page's file input, held between `onShowFileChooser` and the picker
     * result and nulled once answered, so a later result cannot reach a stale callback.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public AppCompatActivity appCompatActivity;
    /**
     * False until the first `onResume` completes, so the resume logic is skipped while the page
     * from `initView` is still fresh.
     */
    public boolean hasResumed;
    public String title;

    /**
     * Only the url and the status-bar flag are packed here; the other keys read in `readArguments`
     * are absent, so their defaults apply.
     */
    public static MainWebViewFragment newInstance(String url, boolean transStatusBarHeight) {
        MainWebViewFragment fragment = new MainWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("trans_status_bar", transStatusBarHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_webview;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            // Missing keys fall back to defaults: bridge on, status bar shown, white progress bar,
            // single-photo picking, fixed layout height.
            addJs = args.getBoolean("add_js", true);
            hideStatusBar = args.getBoolean("hide_status_bar", false);
            progressBarColor = args.getInt("progressbar_color",
                    getResources().getColor(R.color.white));
            morePhotoUp = args.getBoolean("is_more_photo_up", false);
            autoLayoutHeight = args.getBoolean("is_auto_layout_height", false);
        }
        // Kept outside the null check so these are set even without arguments; `activity` must
        // already be attached.
        statusBarHeight = AppInfoUtil.getStatusBarHeight(activity);
        statusBarHelper = new UpdateChecker(activity);
        nightMode = UserManager2.getInstance().isLoggedIn();
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        // The clients are installed and the bridge added before any load call, so the first page
        // already sees `BOX` and the file chooser.
        initHeader();
        initProgressBar();
        initWebView();
        if (addJs) {
            addJsInterface(webView);
        }

        // Inline HTML takes priority over `url`; with a null base URL, relative links in the
        // markup have no origin to resolve against.
        if (isEmpty(htmlContent)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

            // Kept in `eventDisposable` so `onDestroy` can release it; the URL path never
            // subscribes.
            eventDisposable = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(String event) throws Exception {
                    if ("finish_activity".equals(event)) {
                        finishActivity = true;
                    }
                }
            });
        }

        // `View.setOnScrollChangeListener` exists only from API 23, so older devices get no header
        // alpha updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    setMainHeaderViewAlpha();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three routes: the file picker, request 1001 (reload when it succeeds), and everything
        // else forwarded to `GalleryMagic`.
        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                if (filePathCallback != null) {
                    Uri fileUri = null;
                    // A cancelled picker or missing data leaves `fileUri` null and the page
                    // receives an empty array, which ends the pending file input.
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        fileUri = data.getData();
                    }
                    if (fileUri != null) {
                        String path = UriPathUtils.getPath(activity.getApplicationContext(), fileUri);
                        if (path != null) {
                            File file = new File(path);
                            Uri uri = Uri.fromFile(file);
                            if (uri != null) {
                                filePathCallback.onReceiveValue(new Uri[]{uri});
                            }
                        } else {
                            filePathCallback.onReceiveValue(new Uri[0]);
                        }
                    } else {
                        filePathCallback.onReceiveValue(new Uri[0]);
                    }
                    // Cleared after answering so a repeated result cannot call the same callback
                    // again.
                    filePathCallback = null;
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    webView.reload(); // 重新加载, 以便刷新状态
                }
                break;
            default:
                GalleryMagic.onActivityResult(getActivity(), requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInit.init(activity);
        // The cast requires an `AppCompatActivity` host; the gallery pickers below are given this
        // reference.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Third-party cookies, enabled in `initWebView`, are switched off for this view before
            // it is destroyed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
            }
            webView.destroy();
        }
        if (jsBridge != null) {
            jsBridge.disposeSubscriptions();
        }
        RxBus.dispose(eventDisposable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, since `initView` has just loaded the page.
        if (hasResumed) {
            boolean doIt = true;
            // 状态从关闭变为开启时重新加载页面
            boolean wasNightMode = nightMode;
            nightMode = UserManager2.getInstance().isLoggedIn();
            // Example: stored state false, user has since logged in → reload and skip the JS hook.
            // Logging out or no change both fall through to calling the page's `onResume()`.
            if (!wasNightMode && nightMode) {
                webView.reload();
                doIt = false;
                nightMode = true;
            }
            if (webView != null && doIt) {
                try {
                    // Calls a global `onResume` function in the page; any exception from the call
                    // is ignored.
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception ignored) {
                }
            }
        }
        hasResumed = true;
    }

    /**
     * Exposes the bridge to page scripts as `window.BOX`; it is kept in `jsBridge` so `onDestroy`
     * can dispose its subscriptions.
     */
    public final void addJsInterface(WebView webView) {
        jsBridge = new WebAppBridge(activity, webView);
        webView.addJavascriptInterface(jsBridge, "BOX");
    }

    public final void initHeader() {
    }

    public final void initWebView() {
        // Shared setup with the refresh layout, progress bar and this fragment's client; the
        // settings after it are applied later and so win over any same option it sets.
        WebViewUtils.setupWebView(webView, activity, swipeRefreshLayout, progressBar, createWebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        webView.getSettings().setUseWideViewPort(true);

        // `onProgressChanged` is deliberately empty in this client.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                filePathCallback = callback;
                String[] acceptTypes = new String[0];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }
                if (!acceptTypes[0].startsWith("image")) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    String tips = getString(R.string.you_need_camera_and_storage_permission_to_select_pictures);
                    PermissionUtils.requestPermissionsWithRationale(activity, permissions, tips,
                            new PermissionCallback() {
                                @Override
                                public void onResult(boolean allGranted) {
                                    // Runs whatever `allGranted` says; the chosen file comes back
                                    // through `onActivityResult` with `REQUEST_FILE_PICKER`.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    startActivityForResult(intent, REQUEST_FILE_PICKER);
                                }

                                @Override
                                public void onDenied() {
                                    // Answering null cancels the page's file input, then the user
                                    // is pointed to the settings screen.
                                    filePathCallback = null;
                                    callback.onReceiveValue(null);
                                    PermissionUtils.showSettingsDialog(activity,
                                            getString(R.string.authorization_denied1),
                                            getString(R.string.no_permission_no_way_to_choose_pictures));
                                }
                            });
                } else if (morePhotoUp) {
                    // Passed to the picker as the current selection and refilled with the images
                    // it returns.
                    ArrayList<GalleryMagic.BeanImage> selectedImages = new ArrayList<>();
                    GalleryMagic.selectPictures(appCompatActivity, new GalleryMagic.ImageCallback() {
                        @Override
                        public void onFailure(String message) {
                            selectedImages.clear();
                            filePathCallback = null;
                            callback.onReceiveValue(null);
                        }

                        @Override
                        public void onSuccess(List<GalleryMagic.BeanImage> images) {
                            selectedImages.clear();
                            if (images != null && images.size() > 0) {
                                selectedImages.addAll(images);
                                filePathCallback = null;
                                Uri[] uris = new Uri[images.size()];
                                for (int i = 0; i < images.size(); i++) {
                                    String path = images.get(i).getPath();
                                    File file = new File(path);
                                    Uri uri = Uri.fromFile(file);
                                    uris[i] = uri;
                                }
                                callback.onReceiveValue(uris);
                            }
                        }
                    }, 9, selectedImages);
                } else {
                    GalleryMagic.selectPicture(appCompatActivity,
                            new GalleryMagic.PathCallback() {
                                @Override
                                public void onFailure(String message) {
                                    filePathCallback = null;
                                    callback.onReceiveValue(null);
                                }

                                @Override
                                public void onSuccess(String path) {
                                    filePathCallback = null;
                                    File file = new File(path);
                                    Uri uri = Uri.fromFile(file);
                                    callback.onReceiveValue(new Uri[]{uri});
                                }
                            });
                }
                return true;
            }
        });
    }

    /**
     * `WebViewUtils.shouldOverrideUrl` gets the first chance at each navigation, with this
     * fragment's starting url. A request for the URL of the last finished page is then loaded
     * directly in this view.
     */
    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {

            public String lastUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String webTile = view.getTitle();
                // Falls back to a fixed default title when the page provides none.
                title = isEmpty(webTile) ? "网页浏览" : webTile;
                this.lastUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (WebViewUtils.shouldOverrideUrl(activity, view, url, MainWebViewFragment.this.url)) {
                    return true;
                }
                // Returning true after `loadUrl` keeps the reload in this view instead of passing
                // it to default handling.
                if (lastUrl != null && lastUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (scrollListener != null && webView != null) {
            int scrollY = webView.getScrollY();
            // Example: screen height 2000 px and `scrollY` 500 → 0.25, sent on as 0.5. `scrollY`
            // 1000 sends 1.0, and further scrolling sends values above 1, which are not clamped
            // here.
            float alpha = 1f * scrollY / ScreenUtils.getScreenHeight();
            scrollListener.onAlphaChanged(alpha * 2);
        }
    }

    public void setOnScrollListener(ScrollAlphaListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Also sets a light status bar. Only a non-white colour changes the bar: a tint on API 21+,
     * otherwise the white layer drawable. Any error falls back to that same drawable.
     */
    public final void initProgressBar() {
        ActivityNavigator.setStatusBarLightMode(activity, true);

        try {
            if (progressBarColor != getResources().getColor(R.color.white)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
                } else {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }

}
