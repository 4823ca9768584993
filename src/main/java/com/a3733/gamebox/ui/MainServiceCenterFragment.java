/*
 * Hosts a web page in a WebView with a title bar, pull-to-refresh and a progress bar. newInstance
 * builds the final URL and stores it with the status-bar flag in the arguments, readArguments
 * reads both back, and initView applies the padding, attaches the "BOX" JavaScript bridge, sets up
 * the WebView through WebViewUtils and loads the URL. The client from createWebViewClient records
 * the last finished URL and uses it to decide how reloads of that URL are handled. onResume calls
 * the page's onResume script function, and onDestroy destroys the WebView.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.util.WebViewUtils;
import com.xyzx.zxsq.R;

import util.DensityUtils;

import java.util.Map;

import app.webbridge.WebAppBridge;

public class MainServiceCenterFragment extends BaseFragment {

    public boolean transStatusBar;
    public String url;

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each param is appended as key=value& and the trailing character is removed; for example "u"
     * with {a=1, b=2} gives "u?a=1&b=2", with pair order following the map's iteration. An empty
     * map leaves url unchanged, because the lone "?" is the character deleted.
     */
    public static MainServiceCenterFragment newInstance(boolean transStatusBar,
                                                        String url, Map<String, String> params) {
        MainServiceCenterFragment fragment = new MainServiceCenterFragment();
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("?");
            for (String key : params.keySet()) {
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            url = sb.toString();
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_new;
    }

    @Override
    public void readArguments() {
        // Expects the Bundle written by newInstance.
        Bundle bundle = getArguments();
        transStatusBar = bundle.getBoolean("trans_status_bar", false);
        url = bundle.getString("url");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        if (transStatusBar) {
            int pt = DensityUtils.dp2px(12.0F);
            // 12dp padding on all sides, with the status bar height added on top when the page
            // sits under a transparent status bar.
            tvTitle.setPadding(pt, DensityUtils.getStatusBarHeight(getResources()) + pt, pt, pt);
        }

        addJsBridge(webView);
        WebViewUtils.setupWebView(webView, activity, swipeRefreshLayout, progressBar, createWebViewClient());
        webView.loadUrl(url);
    }

    public final void addJsBridge(WebView webView) {
        // Page scripts reach WebAppBridge under the name "BOX".
        webView.addJavascriptInterface(new WebAppBridge(activity), "BOX");
    }

    public WebViewUtils.MyWebViewClient createWebViewClient() {
        return new WebViewUtils.MyWebViewClient(swipeRefreshLayout) {
            public String currentUrl;
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stored for the reload check in shouldOverrideUrlLoading.
                currentUrl = url;
                WebViewUtils.handlePageFinished(MainServiceCenterFragment.this.activity,
                        MainServiceCenterFragment.this.url, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils gets the first say and receives both the starting URL and the
                // target.
                if (WebViewUtils.shouldOverrideUrl(MainServiceCenterFragment.this.activity, view, url,
                        MainServiceCenterFragment.this.url)) {
                    return true;
                }

                // 重复加载当前页面时交给 WebView 直接处理
                if (currentUrl != null && currentUrl.equals(url)) {
                    // Loading the current URL again is done explicitly and reported as handled.
                    view.loadUrl(url);
                    return true;
                }

                return false;
            }
        };
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Destroyed before super so that the view is still bound when this runs.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            try {
                // Calls a page-defined onResume function if there is one; any exception is
                // ignored.
                webView.loadUrl("javascript:onResume()");
            } catch (Exception ignored) {

            }
        }
    }
}
