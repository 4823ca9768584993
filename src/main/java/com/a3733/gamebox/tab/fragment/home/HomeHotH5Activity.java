/*
 * Shows one article whose HTML arrives as an intent extra. start checks the title and body and
 * packs them, initData reads them back, and onCreate configures the WebView, widens images in the
 * HTML, loads it and attaches the click handlers. The like, block and report buttons act only
 * through toasts and the liked flag.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.ToastUtil;

public class HomeHotH5Activity extends BaseActivity {

    @BindView(R.id.tvComments)
    TextView tvComments;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.tvBlack)
    TextView tvBlack;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.webView)
    WebView webView;

    public String title;
    public String body;

    public boolean liked = false; // 当前是否已喜欢

    /**
     * Both title and body must be non-empty. Otherwise a toast is shown and no activity starts,
     * which keeps body non-null for onCreate when the activity is launched through here.
     */
    public static void start(Context context, String title, String body) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, HomeHotH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_hot_h5;
    }

    @Override
    public void initData() {
        // These keys must match the ones written in start.
        title = getIntent().getStringExtra("title");
        body = getIntent().getStringExtra("body");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // An empty or missing title leaves the toolbar's existing title in place.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }

        super.setupToolbar(toolbar);
    }

    public final void initListener() {
        // throttleFirst passes the first click of each 500 ms window and ignores the rest. For
        // example, taps at 0, 200 and 600 ms run the handler at 0 and 600.
        RxView.clicks(tvPraise)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {


                    // Each accepted tap flips the text, the toast and liked. The state lives only
                    // in this instance and starts as false for each new activity.
                    if (liked) {
                        tvPraise.setText(R.string.like1);
                        ToastUtil.show(activity, getString(R.string.cancel_like));
                        liked = false;
                    } else {  // 喜欢这篇文章
                        tvPraise.setText(R.string.likeed);
                        ToastUtil.show(activity, getString(R.string.like_success));
                        liked = true;
                    }
                });

        // Block and report only confirm with a toast.
        RxView.clicks(tvBlack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> ToastUtil.show(activity, getString(R.string.pull_black_success)));

        RxView.clicks(tvReport)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> ToastUtil.show(activity, getString(R.string.report_successful)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings and the client are applied before the HTML is loaded so they take effect for
        // that load.
        initWebView();

        // The attribute text is inserted right after each "<img". For example, "<img src=a.png>"
        // becomes "<img height=auto; width=100% src=a.png>", which makes images fill the width.
        String html = body.replace("<img", "<img height=auto; width=100%");
        WebViewUtils.loadHtml(webView, html);

        initListener();
    }

    public final void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setAppCachePath(this.activity.getCacheDir().getAbsolutePath());
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // webViewClient is set by a field initializer, so it already exists when onCreate calls
        // this method.
        webView.setWebViewClient(webViewClient);
        //始终允许混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // The strict comparison against LOLLIPOP (API 21) means this runs only from API 22 up,
            // letting HTTP resources load inside the page there.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // setSafeBrowsingEnabled exists only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
        settings.setBlockNetworkImage(false);
    }

    /**
     * Used by initWebView. The empty page-start and page-finish callbacks add no behavior.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        // SSL证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            handler.cancel();
        }

        // 阻止在webView中打开网页
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.stopLoading();// 终止加载资源
            // Returning true reports the URL as handled, so the WebView stays on the loaded
            // article instead of following the link.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };

}
