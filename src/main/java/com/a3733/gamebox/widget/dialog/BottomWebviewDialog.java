/*
 * A bottom sheet holding a WebView with a progress bar and a close icon. setWebViewUrl loads a
 * page, and the chrome client keeps the bar in step with loading.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xyzx.zxsq.R;

/**
 * 底部弹出的网页（协议等）
 */
public class BottomWebviewDialog extends BottomSheetDialog {

    public WebView webView;
    public ProgressBar progressBar;
    public String url;

    public BottomWebviewDialog(Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.dialog_bottom_webview, null);
        setContentView(view);
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the user follows load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while the page loads and disappears once progress reaches
                // 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 换了地址才重新加载
     */
    public void setWebViewUrl(String url) {
        // A null URL or the URL already loaded is ignored, so opening the sheet again with the
        // same address keeps the page rather than reloading it.
        if (url != null && !url.equals(this.url)) {
            this.url = url;
            webView.loadUrl(url);
        }
    }
}
