/*
 * Copies five views of MainWebAppActivity from an inflated layout into its fields and later clears
 * them. rootView and ivSetting are taken as plain Views, while the others are cast to their widget
 * types and fail when missing or of the wrong type. unbind nulls all five fields and throws on a
 * second call, because the stored target is already gone.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainWebAppActivity_ViewBinding implements Unbinder {
  public MainWebAppActivity target;

  @UiThread
  public MainWebAppActivity_ViewBinding(MainWebAppActivity target, View source) {
    // Kept so unbind can reach the activity. It becomes null after the first unbind.
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivSetting = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWebAppActivity target = this.target;
    // A repeated unbind call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.swipeRefreshLayout = null;
    target.webView = null;
    target.progressBar = null;
    target.ivSetting = null;
  }
}
