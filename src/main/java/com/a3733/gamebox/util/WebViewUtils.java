package com.a3733.gamebox.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared set-up of the app's web views: settings, pull-to-refresh, the progress bar, and the
 * handling of links that a web view can't open itself (other apps' schemes).
 */
public class WebViewUtils {

    /**
     * A client that ends the pull-to-refresh once a page has loaded. Screens subclass it and add
     * their own url handling.
     */
    public static class MyWebViewClient extends WebViewClient {
        public SwipeRefreshLayout mSwipeRefreshLayout;

        public MyWebViewClient(SwipeRefreshLayout swipeRefreshLayout) {
            mSwipeRefreshLayout = swipeRefreshLayout;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /** A web view built for plain content (news text), with the common settings. */
    public static WebView create(Context context) {
        WebView webView = new WebView(context);
        applySettings(webView);
        return webView;
    }

    /**
     * Common settings, the given client, a chrome client that drives the progress bar, and a
     * pull-to-refresh that reloads the page.
     */
    public static void setupWebView(final WebView webView, Activity activity, final SwipeRefreshLayout swipeRefreshLayout,
                                    final ProgressBar progressBar, WebViewClient client) {
        applySettings(webView);
        // A null client falls back to MyWebViewClient, so the pull-to-refresh still ends when the
        // page has loaded.
        webView.setWebViewClient(client != null ? client : new MyWebViewClient(swipeRefreshLayout));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100 and shows again on the next load, because any progress
                    // below 100 makes it visible.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Only MyWebViewClient.onPageFinished stops the spinner. A client passed in
                    // that does not extend it must end the refresh itself.
                    webView.reload();
                }
            });
        }
    }

    private static void applySettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Together with overview mode, pages without a viewport tag are laid out wide and zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Lets some http resources, such as images, load inside https pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Decides a link for shouldOverrideUrlLoading. Web links stay in the view (a WeChat pay page
     * gets the opening page as its Referer); any other scheme (tel:, weixin:, alipays:, intent:)
     * goes to the app that handles it. True when the link was taken care of here.
     */
    public static boolean shouldOverrideUrl(Activity activity, WebView view, String url, String pageUrl) {
        // False leaves a null url to the web view.
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // The Referer is added only when the opening page is known. Without pageUrl the pay
            // link loads like any other web link.
            if (url.startsWith("https://wx.tenpay.com") && pageUrl != null) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", pageUrl);
                // The load is started here with the header, so true is returned. Returning false
                // would load the url a second time without it.
                view.loadUrl(url, headers);
                return true;
            }
            return false;
        }
        // These schemes stay in the view and are never sent to another app.
        if (url.startsWith("file:") || url.startsWith("javascript:") || url.startsWith("about:")) {
            return false;
        }
        try {
            Intent intent;
            if (url.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // BROWSABLE and the cleared component and selector limit the intent to activities
                // that accept links from a browser, rather than a component named in the url.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            // ActivityNotFoundException means no app handles the scheme. A bad intent: url fails
            // in parseUri and lands in the general catch.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app for this scheme: the link is dropped rather than shown as an error page
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True even when nothing was opened, so the web view never tries to load a non-web scheme
        // itself.
        return true;
    }

    /** After a page has loaded its cookies (login state of the web pages) are written out. */
    public static void handlePageFinished(Activity activity, String pageUrl, String url) {
        // Writes the cookies held in memory to storage, so the login state outlives the process.
        CookieManager.getInstance().flush();
    }

    /** Shows an html fragment (news text, rich descriptions) scaled to the screen width. */
    public static void loadHtml(WebView webView, String html) {
        // A null fragment shows an empty page.
        String body = html == null ? "" : html;
        String page = "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
        // With a null base URL the page loads as about:blank, so relative links and images in the
        // fragment don't resolve.
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
