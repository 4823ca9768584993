/*
 * Shows a single URL in a WebView with no bridge, file chooser or custom clients. The URL travels
 * in the arguments bundle from `newInstance` to `readArguments` and is loaded in `initView`.
 * `onDestroy` turns third-party cookies off for the view and then destroys it.
 */
package com.a3733.gamebox.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.xyzx.zxsq.R;

import app.common.ActivityInit;

public class SimpleWebViewFragment extends BaseFragment {

    /**
     * Bundle key shared by `newInstance` and `readArguments`.
     */
    public static final String KEY_URL = "url";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public String url;
    public AppCompatActivity appCompatActivity;

    public static SimpleWebViewFragment newInstance(String url) {
        // Logs the requested url at info level.
        Log.i("Ghunt", "newInstance:url= " + url);
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_webview;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, `url` stays null when `initView` loads it.
            url = args.getString(KEY_URL);
        }
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInit.init(activity);
        // The cast requires the host activity to be an `AppCompatActivity`.
        appCompatActivity = (AppCompatActivity) activity;
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before or after its views were bound.
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

}
