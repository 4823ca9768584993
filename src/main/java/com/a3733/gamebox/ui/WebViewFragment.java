/*
 * Hosts a web page in a fragment with a title bar, pull-to-refresh layout and progress bar.
 * readArguments reads what newInstance stored, then initView sets up the title bar, progress bar
 * and WebView, attaches the BOX JavaScript bridge and loads either htmlContent or the url. Web
 * file inputs go through onShowFileChooser, which keeps the page's callback in filePathCallback
 * until a gallery pick, a content picker result in onActivityResult, or a permission denial
 * answers it. onResume reloads the page after a login or else calls the page's onResume function,
 * and onDestroy tears down the WebView, bridge and bus subscription.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.Map;
import java.util.Set;

import app.common.ActivityInit;
import app.common.UriPathUtils;

import app.webbridge.WebAppBridge;

import app.service.UpdateChecker;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.DensityUtils;
import util.PermissionCallback;
import util.PermissionUtils;

import bus.RxBus;

public class WebViewFragment extends BaseFragment {

    /**
     * Request code for the generic content picker launched from onShowFileChooser;
     * onActivityResult matches on it to answer filePathCallback.
     */
    public static final int REQUEST_FILE_PICKER = 333;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public String url;
    public int progressColor;
    public boolean addJs;
    public boolean titleHidden = false;
    public WebAppBridge jsInterface;
    /**
     * Login state seen at the last check; onResume compares it with the current state to detect a
     * login made while the page was hidden.
     */
    public boolean loggedIn;
    public UpdateChecker helper;
    public boolean hideStatusBar;
    /**
     * The page's pending file input answer; set when a chooser opens and set back to null after it
     * is answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * False until the first onResume completes, so the page's resume handling only runs on later
     * returns to the fragment.
     */
    public boolean resumed;
    public boolean morePhotoUp;
    public boolean autoLayoutHeight;
    public String htmlContent;
    public boolean finishRequested;
    public Disposable finishSubscription;
    public String title;
    public AppCompatActivity hostActivity;
    public boolean transStatusBar; //是否透明状态栏
    public int statusBarHeight;

    public static WebViewFragment newInstance(String url, String title, boolean transStatusBar) {
        Bundle args = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        args.putString("url", url);
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends params as query pairs in the map's key-set order, joining with & when the url
     * already has a ? and with ? otherwise. Each pair ends with &, and the last character is then
     * removed, e.g. page?x=1 with {a=1, b=2} gives page?x=1&a=1&b=2. An empty map leaves the url
     * unchanged because the removal takes back the added ? or &.
     */
    public static WebViewFragment newInstance(String url, String title, boolean transStatusBar, Map<String, String> params) {
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (url.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }
        return newInstance(url, title, transStatusBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("url");
            // newInstance only puts url, title and trans_status_bar; the other keys take the
            // defaults given here unless a caller adds them to the arguments.
            addJs = arguments.getBoolean("add_js", true);
            hideStatusBar = arguments.getBoolean("hide_status_bar", false);
            // White is the default, and setupProgressBar treats white as no custom color.
            progressColor = arguments.getInt("progressbar_color", getResources().getColor(R.color.white));
            morePhotoUp = arguments.getBoolean("is_more_photo_up", false);
            autoLayoutHeight = arguments.getBoolean("is_auto_layout_height", false);
            title = arguments.getString("title", "");
            transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        }
        //获取状态栏高度
        statusBarHeight = AppInfoUtil.getStatusBarHeight(activity);
        helper = new UpdateChecker(activity);
        // Captured before the first load as the baseline that onResume compares against.
        loggedIn = UserManager2.getInstance().isLoggedIn();
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        setupTitleBar(); // 设置标题栏
        setupProgressBar(); // 设置进度条
        setupWebView(); // 设置 WebView
        // The bridge is registered before the first load so the page can reach the BOX object from
        // its first script run.
        if (addJs) {
            addJsInterface(webView);
        }
        // An inline HTML string takes priority over url and is loaded with no base URL; only in
        // this mode a bus subscription sets finishRequested when a finish_activity message
        // arrives.
        if (!isEmpty(htmlContent)) {
            webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            finishSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if ("finish_activity".equals(s)) {
                        finishRequested = true;
                    }
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Must be called before initView, because setupTitleBar reads titleHidden once; it returns
     * this so it can be chained onto newInstance.
     */
    public WebViewFragment hideTitle() {
        titleHidden = true;
        return this;
    }

    /**
     * 文件选择、登录及相册选择完成后的回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FILE_PICKER:
                if (filePathCallback == null)
                    return;
                // A cancelled picker or missing data yields null, which is answered with an empty
                // array rather than null.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (result != null) {
                    // The content URI is resolved to a file path and returned as a file URI; when
                    // no path can be resolved, an empty array is returned.
                    String path = UriPathUtils.getPath(activity.getApplicationContext(), result);
                    if (path != null) {
                        Uri uri = Uri.fromFile(new File(path));
                        if (uri != null) {
                            filePathCallback.onReceiveValue(new Uri[]{uri});
                        }
                    } else {
                        filePathCallback.onReceiveValue(new Uri[0]);
                    }
                } else {
                    filePathCallback.onReceiveValue(new Uri[0]);
                }
                // Cleared after each answer so the next chooser starts with a fresh callback.
                filePathCallback = null;
                break;
            case 1001:
                // A successful result for this request code reloads the page; other result codes
                // leave it as it is.
                if (resultCode == Activity.RESULT_OK) {
                    webView.reload();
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
        // The host must be an AppCompatActivity; the GalleryMagic pickers in onShowFileChooser are
        // started with this reference.
        hostActivity = (AppCompatActivity) activity;

    }

    //销毁释放资源
    @Override
    public void onDestroy() {
        if (webView != null) {
            // Turns off the third-party cookie permission granted in setupWebView before the view
            // is destroyed; the call exists only from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
            }
            webView.destroy();
        }
        if (jsInterface != null) {
            jsInterface.disposeSubscriptions();
        }

        RxBus.unsubscribe(finishSubscription);
        super.onDestroy();
    }

    //页面恢复
    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initView's own load, so nothing runs then.
        if (resumed) {
            boolean refreshJs = true;
            // A login since the last check reloads the page so it picks up the new session, and
            // the JavaScript resume call is skipped because the reload restarts the page.
            if (!loggedIn && UserManager2.getInstance().isLoggedIn()) {
                webView.reload();
                loggedIn = true;
                refreshJs = false;
            }
            // Re-read on every later resume, so a logout is recorded too and a later login
            // triggers another reload.
            loggedIn = UserManager2.getInstance().isLoggedIn();
            if (webView != null && refreshJs) {
                try {
                    // Calls a global onResume function in the page; any exception is ignored.
                    webView.loadUrl("javascript:onResume()");
                } catch (Exception e) {
                }
            }
        }
        resumed = true;
    }

    //添加 JS 接口
    public final void addJsInterface(WebView webView) {
        jsInterface = new WebAppBridge(activity, webView);
        webView.addJavascriptInterface(jsInterface, "BOX");
    }

    //创建 WebView 客户端，继承 MyWebViewClient
    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            public String lastUrl;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // Remembers the URL of the last finished page for shouldOverrideUrlLoading.
                lastUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils first gets the chance to handle the link, given the fragment's
                // starting url; returning true stops the WebView from loading it itself.
                boolean handled = WebViewUtils.shouldOverrideUrl(activity, view, url, WebViewFragment.this.url);
                if (handled) {
                    return true;
                }

                // A link to the page that last finished loading is loaded again directly in this
                // view and consumed; anything else returns false, so the WebView loads it
                // normally.
                if (lastUrl != null && lastUrl.equals(url)) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        };
    }

    //设置标题栏
    public final void setupTitleBar() {
        // With a transparent status bar, the root is padded by the status bar height so the title
        // bar is not drawn under it.
        if (transStatusBar) {
            int paddingTop = DensityUtils.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, paddingTop, 0, 0);
        }
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (titleHidden) {
            tvTitle.setVisibility(View.GONE);
        }
    }

    //设置 WebView
    public final void setupWebView() {
        WebViewUtils.setupWebView(webView, activity, swipeRefreshLayout, progressBar, createWebViewClient());
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);//允许第三方Cookie
        }
        WebSettings settings = webView.getSettings();
        // Lets the page's viewport meta tag set the layout width rather than the view's own width.
        settings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                // Kept for onActivityResult, which answers it for the content picker; the gallery
                // branches answer the local callback directly and clear this field.
                filePathCallback = callback;
                String[] acceptTypes = {};
                if (Build.VERSION.SDK_INT >= 21) {
                    acceptTypes = fileChooserParams.getAcceptTypes();
                }
                // Inputs whose first accepted type starts with image go to the GalleryMagic
                // pickers; every other type goes to the system content picker.
                if (acceptTypes[0].startsWith("image")) {
                    // morePhotoUp chooses multi-picture selection; otherwise one picture is picked
                    // and returned as a single file URI.
                    if (morePhotoUp) {
                        List<GalleryMagic.BeanImage> images = new ArrayList<>();
                        GalleryMagic.selectPictures(hostActivity, new GalleryMagic.ImageCallback() {
                            @Override
                            public void onFailure(String why) {
                                images.clear();
                                filePathCallback = null;
                                callback.onReceiveValue(null);
                            }

                            @Override
                            public void onSuccess(List<GalleryMagic.BeanImage> imageList) {
                                // Each picked image path is turned into a file URI in list order,
                                // and the whole array answers the input at once.
                                images.clear();
                                if (imageList != null && imageList.size() > 0) {
                                    images.addAll(imageList);
                                    filePathCallback = null;
                                    Uri[] uris = new Uri[imageList.size()];
                                    for (int i = 0; i < imageList.size(); i++) {
                                        uris[i] = Uri.fromFile(new File(imageList.get(i).getPath()));
                                    }
                                    callback.onReceiveValue(uris);
                                }
                            }
                        }, 9, images);
                    } else {
                        GalleryMagic.selectPicture(hostActivity, new GalleryMagic.PathCallback() {
                            @Override
                            public void onFailure(String errInfo) {
                                filePathCallback = null;
                                // A failure answers null, which the WebView treats as a cancelled
                                // input.
                                callback.onReceiveValue(null);
                            }

                            @Override
                            public void onSuccess(String path) {
                                filePathCallback = null;
                                callback.onReceiveValue(new Uri[]{Uri.fromFile(new File(path))});
                            }
                        });
                    }
                } else {
                    // Camera and storage permission are requested with a rationale before the
                    // content picker opens; its result comes back through onActivityResult under
                    // REQUEST_FILE_PICKER.
                    String[] perms = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    String rationale = getString(R.string.you_need_camera_and_storage_permission_to_select_pictures);
                    PermissionUtils.requestPermissionsWithRationale(activity, perms, rationale, new PermissionCallback() {
                        @Override
                        public void onResult(boolean allGranted) {
                            Intent videoIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            videoIntent.setType("*/*");
                            startActivityForResult(videoIntent, REQUEST_FILE_PICKER);
                        }

                        @Override
                        public void onDenied() {
                            filePathCallback = null;
                            // On denial the input is cancelled with null and a dialog pointing to
                            // the app settings is shown.
                            callback.onReceiveValue(null);
                            String deniedTitle = getString(R.string.authorization_denied1);
                            String deniedDesc = getString(R.string.no_permission_no_way_to_choose_pictures);
                            PermissionUtils.showSettingsDialog(activity, deniedTitle, deniedDesc);
                        }
                    });
                }
                // Returning true tells the WebView that the app shows the chooser and will answer
                // callback itself.
                return true;
            }
        });
    }

    //设置进度条
    public final void setupProgressBar() {
        ActivityNavigator.setStatusBarLightMode(activity, true);
        try {
            // A progressColor left at its white default skips tinting, so the bar keeps the
            // drawable from its layout.
            if (progressColor != getResources().getColor(R.color.white)) {
                if (Build.VERSION.SDK_INT >= 21) {
                    progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
                } else {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while tinting falls back to the white layer-list drawable.
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_progressbar_webview_white));
        }
    }
}
