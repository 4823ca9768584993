/*
 * Assigns the five bound views of MainServiceCenterFragment from the inflated layout in the
 * constructor and clears them in unbind. Each lookup fails if its id is missing or has the wrong
 * type, and unbind throws if it is called a second time.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.xyzx.zxsq.R;

public class MainServiceCenterFragment_ViewBinding implements Unbinder {
  public MainServiceCenterFragment target;

  @UiThread
  public MainServiceCenterFragment_ViewBinding(MainServiceCenterFragment target, View source) {
    this.target = target;

    // rootView is bound although the fragment's shown code never reads it.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", HMSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainServiceCenterFragment target = this.target;
    // target becomes null on the first unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvTitle = null;
    target.webView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
